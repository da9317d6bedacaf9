/*
 * Stores the Application instance in a static field during onCreate, so static helpers can reach a
 * Context without being handed one.
 */
package com.elbenia.yanxuan;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for ToastWrapper, the request sender and UserManager.
 */
public class App extends Application {

    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
    }
}
