/*
 * Implements AppFunctionRouter, taking the application context from BaseRuntimeData on each call.
 * init opens DaoManager, route picks a screen from a push payload, and shouldInterceptUrl tells
 * the web view which links it may load itself.
 */
package com.tormeza.coming.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.app.dao.DaoManager;
import com.app.module.BaseRuntimeData;
import com.app.module.WebForm;
import com.tormeza.coming.activity.WebviewActivity;

import app.service.ServiceProvider;
import router.AppFunctionRouter;

/**
 * Opens the database at start-up, opens a push message's page, and hands links that are not web
 * pages to the app that handles them.
 */
public class AppRouter implements AppFunctionRouter {

    @Override
    public void init() {
        DaoManager.getInstance().init(BaseRuntimeData.getInstance().getContext());
    }

    @Override
    public void route(String payload) {
        // Anything starting with "http", https included, opens in WebviewActivity; null or any
        // other payload just brings up the app's launch screen.
        if (payload != null && payload.startsWith("http")) {
            ServiceProvider.getAppFacade().startFormActivity(WebviewActivity.class, new WebForm(payload));
        } else {
            Context context = BaseRuntimeData.getInstance().getContext();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // Starting an activity from the application context needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public boolean shouldInterceptUrl(String url) {
        // Web links return false so the web view loads them. Other schemes, such as tel:, go to an
        // app that handles them, and true is returned whether or not one exists.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        Context context = BaseRuntimeData.getInstance().getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
        return true;
    }
}
