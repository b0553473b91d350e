package com.valletia.domicilepunjab;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import b.s.a_2;

import c.f.a.e.b_2;

public class MyApplication extends Application {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Follows super.attachBaseContext so the base context is already attached.
        a_2.l(this);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(getClass().getName(), "QeematPunjabApplication before");
        Log.e(getClass().getName(), "QeematPunjabApplication after");
        b_2.a(getApplicationContext(), "YOUR_APP_ID", false);
    }
    static {
        // Runs at class load, before any Keys native method can be called.
        System.loadLibrary("keys");
    }
}
