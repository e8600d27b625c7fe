/*
 * Keeps a static reference to the application and a cached User. The User is loaded lazily from
 * the private preferences file "user" and written back as Gson JSON under the same key. getUser_2
 * reads from disk only while the cache is null, and putUser and clearUser update the cache and the
 * stored copy together.
 */
package com.dalsatro.core;

import android.app.Application;
import android.content.Context;

import com.dalsatro.bean.User;
import com.google.gson.Gson;

import org.xutils.x;

/**
 * 应用入口：初始化xUtils，保存登录用户（重启后仍在）
 */
public class TFApplication extends Application {

    private static TFApplication instance;
    private User user;

    public static TFApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set here, so getInstance returns null until the framework has called onCreate.
        instance = this;
        x.Ext.init(this);
    }

    /**
     * 当前用户；未登录时是一个token为空的用户
     */
    public User getUser_2() {
        if (user == null) {
            String json = getSharedPreferences("user", Context.MODE_PRIVATE).getString("user", null);
            user = json == null ? new User() : new Gson().fromJson(json, User.class);
        }
        return user;
    }

    public void putUser(User user) {
        this.user = user;
        getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("user", new Gson().toJson(user)).apply();
    }

    public void clearUser() {
        // A fresh User rather than null stops getUser_2 from reloading, and because the key is
        // removed, any later load also starts empty.
        user = new User();
        getSharedPreferences("user", Context.MODE_PRIVATE).edit().remove("user").apply();
    }
}
