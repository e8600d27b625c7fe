/*
 * Builds one Retrofit instance lazily, with a Gson converter and an RxJava2 call adapter, and
 * creates API service interfaces from it. The OkHttp client has 15-second connect and read
 * timeouts and one interceptor that rebuilds each request before it is sent.
 */
package com.dalsatro.api;

import com.dalsatro.core.TFApplication;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建接口服务。地址取Contact的服务器地址；设置了系统属性dalsatro.base_url时用它。
 * 登录后每个请求都在请求头token里带上用户的token。
 */
public class RetrofitFactory {

    /**
     * Created on the first getInstance() call; the base address is fixed at that moment, so later
     * changes to the system property don't reach it.
     */
    private static RetrofitFactory instance;
    private final Retrofit retrofit;

    private RetrofitFactory() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request.Builder builder = chain.request().newBuilder();
                        // The token is read for each request rather than when the client is built,
                        // so a token set after login is sent without rebuilding anything; a null
                        // token sends no header.
                        String token = TFApplication.getInstance().getUser_2().getToken();
                        if (token != null) {
                            builder.header("token", token);
                        }
                        return chain.proceed(builder.build());
                    }
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * 服务器地址：设置了系统属性dalsatro.base_url时用它，否则用Contact的地址
     */
    public static String getBaseUrl() {
        String baseUrl = System.getProperty("dalsatro.base_url");
        return baseUrl != null ? baseUrl : Contact.getSwitchBaseAddress();
    }

    /**
     * synchronized so that two threads making the first call at the same time can't build two
     * instances.
     */
    public static synchronized RetrofitFactory getInstance() {
        if (instance == null) {
            instance = new RetrofitFactory();
        }
        return instance;
    }

    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }
}
