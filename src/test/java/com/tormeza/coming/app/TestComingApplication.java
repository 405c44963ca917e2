package com.tormeza.coming.app;

import com.tormeza.coming.AppTestSupport;

import backend.BackendServer;

/**
 * Robolectric uses this in place of ComingApplication: each test gets a fresh backend stand-in on
 * 127.0.0.1, the app's setting points at it, and the singletons a real process would not keep
 * across launches are reset.
 */
public class TestComingApplication extends ComingApplication {
    public static BackendServer backend;

    @Override
    public void onCreate() {
        try {
            AppTestSupport.resetSingletons();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        if (backend != null) {
            backend.stop();
        }
        backend = BackendServer.start(0);
        System.setProperty("server.url", backend.getUrl());
        super.onCreate();
    }
}
