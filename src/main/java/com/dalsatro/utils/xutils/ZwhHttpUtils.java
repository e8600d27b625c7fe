package com.dalsatro.utils.xutils;

import org.xutils.http.RequestParams;
import org.xutils.http.app.DefaultParamsBuilder;

public class ZwhHttpUtils {

    public final static boolean DEBUG = true;

    private static String uri = "https://www.baidu.com";

    // 是否使用multipart编码表单
    public static boolean MULTIPART = false;

    // http请求缓存过期时间
    public static int CACHE_MAX_AGE = 6000;

    /**
     * 未缓存一般方式使用
     *
     * @param url
     * @return
     */
    public static RequestParams getRequestParams(String url) {
        // Each overload fills the next missing argument from these public static defaults. They
        // are read at call time, so reassigning them changes every later request.
        return getRequestParams(url, MULTIPART);
    }

    /**
     * 未缓存一般方式使用
     *
     * @param url
     * @return
     */
    public static RequestParams getRequestParams(String url, boolean multipart) {
        return getRequestParams(url, multipart, CACHE_MAX_AGE);
    }

    /**
     * 未缓存一般方式使用
     *
     * @param cacheMaxAge 设置临时缓存过期时间,单位：毫秒
     * @return
     */
    public static RequestParams getRequestParams(String url, boolean multipart,
            int cacheMaxAge) {
        return getRequestParams(url, multipart, cacheMaxAge, DEFAULT_TIMEOUT);
    }

    /**
     * 未缓存一般方式使用
     *
     * @param cacheMaxAge    设置临时缓存过期时间,单位：毫秒
     * @param connectTimeout 设置连接超时
     * @return
     */
    public static RequestParams getRequestParams(String url, boolean multipart,
            int cacheMaxAge, int connectTimeout) {
        return getRequestParams(url, multipart, cacheMaxAge, connectTimeout,
                RETRY_MAX_COUNT);
    }

    /**
     * 未缓存一般方式使用
     *
     * @param url
     * @param multipart        是否使用multipart编码表单
     * @param cacheMaxAge      设置临时缓存过期时间,单位：毫秒
     * @param connectTimeout   设置连接超时
     * @param maxRetryCount 设置失败重新连接次数
     * @return
     */
    public static RequestParams getRequestParams(final String url,
            boolean multipart, int cacheMaxAge, int connectTimeout,
            int maxRetryCount) {
        // The URL is concatenated without encoding or a separator check.
        String URL = uri + url;
        RequestParams params = new RequestParams(URL);

        params.setConnectTimeout(connectTimeout);// 设置连接超时
        params.setCacheMaxAge(cacheMaxAge); // 设置本地缓存过期时间
        params.setMaxRetryCount(maxRetryCount); // 设置失败重新连接次数
        params.setMultipart(multipart);
        return params;
    }

    /**
     * 10 000 ms, which is a 10 second connect timeout.
     */
    public static int DEFAULT_TIMEOUT = 1000 * 10;

    /**
     * 0 means a failed request is not retried.
     */
    public static int RETRY_MAX_COUNT = 0;

    /**
     * 使用缓存方式使用
     *
     * @param url       请求的url
     * @param urlSignScource 缓存区别信息
     * @return
     */
    public static RequestParams getCacheRequestParams(String url,
            String[] urlSignScource) {
        return getCacheRequestParams(url, urlSignScource, CACHE_MAX_AGE);
    }

    /**
     * @param url       请求的json链接
     * @param urlSignScource 缓存区别信息
     * @param cacheMaxAge   设置临时缓存过期时间,单位：毫秒
     * @return
     */
    public static RequestParams getCacheRequestParams(String url,
            String[] urlSignScource, int cacheMaxAge) {
        return getCacheRequestParams(url, urlSignScource, cacheMaxAge,
                DEFAULT_TIMEOUT);
    }

    /**
     * @param url            请求的json链接
     * @param urlSignScource      缓存区别信息
     * @param cacheMaxAge        设置临时缓存过期时间,单位：毫秒
     * @param connectTimeout     设置连接超时
     * @return
     */
    public static RequestParams getCacheRequestParams(String url,
            String[] urlSignScource, int cacheMaxAge, int connectTimeout) {
        return getCacheRequestParams(url, urlSignScource, cacheMaxAge,
                connectTimeout, RETRY_MAX_COUNT);
    }

    /**
     * @param url            请求的json链接
     * @param urlSignScource      缓存区别信息
     * @param cacheMaxAge        设置临时缓存过期时间,单位：毫秒
     * @param connectTimeout     设置连接超时
     * @param maxRetryCount 设置失败重新连接次数
     * @return
     */
    public static RequestParams getCacheRequestParams(final String url,
            String[] urlSignScource, int cacheMaxAge, int connectTimeout,
            int maxRetryCount) {
        String URL = uri + url;
        // Signs are passed as null. xUtils builds the cache key from the parameters named in
        // urlSignScource, so requests that differ only in other parameters share a cache entry.
        RequestParams params = new RequestParams(URL,
                new DefaultParamsBuilder(), null, urlSignScource);

        params.setConnectTimeout(connectTimeout);// 设置连接超时
        params.setCacheMaxAge(cacheMaxAge); // 设置临时缓存过期时间
        params.setMaxRetryCount(maxRetryCount); // 设置失败重新连接次数
        // Multipart is not set here and stays at the RequestParams default.
        return params;
    }

}
