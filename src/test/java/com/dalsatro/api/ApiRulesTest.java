/*
 * Checks two shared rules with plain JUnit and no Android sandbox. RxResultCompat.handleResult
 * turns a successful BaseBean into its data and a failed one into an error.
 * ExceptionHelper.handleException maps that error, a connection failure and an HTTP error to
 * distinct messages.
 */
package com.dalsatro.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.baselib.mvpbase.baseImpl.BaseBean;
import com.sun.baselib.retroft.ExceptionHelper;

import java.net.ConnectException;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.HttpException;
import retrofit2.Response;

/** The rules every presenter's request rests on: unwrapping BaseBean and the error messages. */
public class ApiRulesTest {

    private static BaseBean<String> bean(String json) {
        // The anonymous TypeToken keeps the String type argument, so Gson builds a
        // BaseBean<String> rather than one with untyped data.
        return new Gson().fromJson(json, new TypeToken<BaseBean<String>>() {}.getType());
    }

    @Test
    public void handleResultGivesTheDataOfASuccessAndTheMessageOfAFailure() {
        TestObserver<String> ok = Observable.just(bean("{\"success\":true,\"data\":\"tree\"}"))
                .compose(RxResultCompat.<String>handleResult()).test();
        ok.assertValue("tree").assertComplete();

        TestObserver<String> failed = Observable.just(bean("{\"success\":false,\"message\":\"验证码错误\"}"))
                .compose(RxResultCompat.<String>handleResult()).test();
        failed.assertNoValues();
        // The failed bean's message must come back unchanged through handleException, so the error
        // handleResult emits has to carry that message.
        assertEquals("验证码错误", ExceptionHelper.handleException(failed.errors().get(0)));
    }

    @Test
    public void exceptionHelperTellsAConnectionFailureFromAnHttpError() {
        String connection = ExceptionHelper.handleException(new ConnectException("refused"));
        HttpException http = new HttpException(Response.error(500,
                ResponseBody.create(MediaType.parse("text/plain"), "boom")));
        // A 500 response with a plain-text body must give a message naming the status code,
        // different from the connection-failure one.
        String server = ExceptionHelper.handleException(http);
        assertTrue(connection, connection.contains("网络"));
        assertTrue(server, server.contains("500"));
        assertTrue(!connection.equals(server));
    }
}
