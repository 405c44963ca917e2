/*
 * Gives app code one entry point for the application context and current activity, for starting
 * activities with or without data and request codes, for the runtime data and the logged-in user,
 * and for a key-value store of objects.
 */
package app.service;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.app.module.RuntimeData;
import com.app.module.User;
import com.app.module.form.Form;

import router.AppFunctionRouter;

public interface AppFacade {
    Application getAppContext();

    Activity getCurrentActivity();

    void startActivity(Class<? extends Activity> activityClz);
    void startActivityForResult(Class<? extends Activity> activityClz,int requestCode);

    /**
     * Passes data as a single string; getIntentData reads it back from the started activity's
     * intent.
     */
    void startActivityWithData(Class<? extends Activity> activityClz, String data);

    void startActivityForResultWithData(Class<? extends Activity> activityClz,String data,int requestCode);

    /**
     * Same as startActivityWithData, but passes a Form object.
     */
    void startFormActivity(Class<? extends Activity> activityClz, Form data);

    RuntimeData getRuntimeData();

    /**
     * Replaces the runtime data that getRuntimeData returns.
     */
    void setRuntimeData(RuntimeData runtimeData);

    boolean isLogin();

    void logout();

    User getUser();

    <T> T getIntentExtra(Intent intent);

    String getIntentData(Intent intent);

    AppFunctionRouter getFunctionRouter();

    /**
     * Stores an object under a key; getStoredValue reads it back and takes it out when its remove
     * flag is true.
     */
    void putValue(String key,Object value);

    <T> T getStoredValue(String key,boolean remove);

    String getSignedUrl(String key);
}
