package com.tormeza.coming.app;

import android.app.Application;

import com.app.module.BaseRuntimeData;

import java.io.InputStream;
import java.util.Properties;

import app.api.RouterImpl;
import app.prefs2.PreferenceStore;

/**
 * Builds the runtime config and starts what RuntimeData offers. The server address is the
 * "server.url" setting: a system property of that name, else assets/app.properties.
 */
public class ComingApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        com.app.module.AppConfig config = new com.app.module.AppConfig();
        config.debug = AppConfig.debug;
        config.url = setting("server.url");
        config.code = "coming";
        config.tagName = "coming";
        config.channel = setting("channel");
        config.appFunctionRouter = new AppRouter();
        RouterImpl.getInstance().setRuntimeData(BaseRuntimeData.getInstance());
        BaseRuntimeData.getInstance().init(this, config);
        BaseRuntimeData.getInstance().loadOaid();
        // Until privacy consent is given, the launcher runs initAfterConsent after the user agrees.
        if (PreferenceStore.getInstance(this).getBoolean("PrivacyPolicy")) {
            BaseRuntimeData.getInstance().initAfterConsent(this);
        }
    }

    public String setting(String name) {
        String value = System.getProperty(name);
        if (value != null) {
            return value;
        }
        Properties properties = new Properties();
        try (InputStream in = getAssets().open("app.properties")) {
            properties.load(in);
        } catch (Exception e) {
            return "";
        }
        return properties.getProperty(name, "");
    }
}
