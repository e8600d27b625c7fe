/*
 * Turns a request failure into a Chinese message for the user by testing the exception's type in
 * order; it falls back first to the exception's own message and then to a fixed unknown-error
 * text.
 */
package com.sun.baselib.retroft;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 把请求失败的异常转成给用户看的提示
 */
public class ExceptionHelper {

    public static String handleException(Throwable e) {
        // Order matters: the timeout, connect and unknown-host exceptions are all IOExceptions, so
        // the generic IOException branch has to come after them.
        if (e instanceof SocketTimeoutException) {
            return "网络请求超时，请稍后重试";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接失败，请检查网络后重试";
        } else if (e instanceof HttpException) {
            return "服务器异常(" + ((HttpException) e).code() + ")，请稍后重试";
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            return "数据解析错误";
        } else if (e instanceof IOException) {
            return "网络异常，请稍后重试";
        } else if (e != null && e.getMessage() != null) {
            return e.getMessage();
        }
        // Reached for a null exception and for any exception that has no message.
        return "未知错误";
    }
}
