/*
 * Loads the native library behind Keys when the class loads, installs MultiDex as the base context
 * attaches, and initialises the StartApp SDK in onCreate.
 */
package com.valletia.domicilepunjab;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.startapp.sdk.adsbase.StartAppSDK;

public class MyApplication extends Application {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(getClass().getName(), "QeematPunjabApplication before");
        Log.e(getClass().getName(), "QeematPunjabApplication after");
        StartAppSDK.init(getApplicationContext(), "YOUR_APP_ID", false);
    }
    static {
        // Runs before any instance exists, so the native methods in Keys are linked before an
        // activity calls them.
        System.loadLibrary("keys");
    }
}
