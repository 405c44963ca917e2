/*
 * Facade for navigation and app state, built on an injected RuntimeData that supplies URLs, the
 * user, the application context and the current activity, so setRuntimeData must run first.
 * Objects pass between pages through the params map: a form is stored under "intentParam" before
 * navigating, and getIntentExtra removes it on the next read. Plain strings travel as the intent's
 * "str" extra. Every start method funnels into navigate.
 */
package app.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import router.AppFunctionRouter;
import app.net.HttpClient;
import app.security.UrlSigner;
import app.service.AppFacade;

import com.app.module.RuntimeData;
import com.app.module.User;
import com.app.module.form.Form;

import java.util.HashMap;

public class RouterImpl implements AppFacade {
	
	public static RouterImpl sInstance;
	public RuntimeData runtimeData;
	//页面传递用对象
	public HashMap<String, Object> params = null;
	
	public static AppFacade getInstance(){
		if(sInstance == null){
			sInstance = new RouterImpl();
		}
		return sInstance;
	}

	@Override
	public void putValue(String key, Object obj) {
		if(this.params == null){
			this.params = new HashMap<String, Object>();
		}
		this.params.put(key, obj);
	}


	@Override
	public String getSignedUrl(String key) {
		// Only URLs without "sid" anywhere in them get signed with the current session id; the
		// check is a plain substring test.
		String url = runtimeData.getUrl(key);
		if(!url.contains("sid")){
			String sid = HttpClient.getInstance().getSession().getSid();
			url = UrlSigner.sign(url, sid);
		}
		return url;
	}


	@Override
	public <T> T getIntentExtra(Intent intent) {
		// The intent argument is not read; the form comes from the params map and is removed, so a
		// second call returns null.
		return getStoredValue("intentParam", true);
	}
	@Override
	public String getIntentData(Intent intent) {
		String data = "";
		Bundle bundle = intent.getExtras();
		if(bundle != null){
			// Without extras the result is ""; with extras but no "str" key, getString gives null.
			data = bundle.getString("str");
		}
		return data;
	}
	
	@Override
	public void setRuntimeData(RuntimeData runtimeData) {
		this.runtimeData = runtimeData;
	}


	@Override
	public void startActivity(Class<? extends Activity> clazz) {
		startActivityForResult(clazz, -1);
	}

	@Override
	public void startActivityForResult(Class<? extends Activity> clazz, int requestCode) {
		navigate(clazz, null, null, requestCode, -1);
	}

	@Override
	public Application getAppContext() {
		return runtimeData.getContext();
	}


	@Override
	public AppFunctionRouter getFunctionRouter() {
		return runtimeData.getAppConfig().appFunctionRouter;
	}

	@Override
	public User getUser() {
		return runtimeData.getUser();
	}

	@Override
	public boolean isLogin() {
		return runtimeData.isLogin();
	}

	@Override
	public void startActivityWithData(Class<? extends Activity> clazz, String data) {
		navigate(clazz, null, data, -1, -1);
	}

	@Override
	public void startActivityForResultWithData(Class<? extends Activity> clazz, String data, int requestCode) {
		navigate(clazz, null, data, requestCode, -1);
	}


	@Override
	public void startFormActivity(Class<? extends Activity> clazz, Form form) {
		navigate(clazz, form, "", -1, -1);
	}


	/**
	 * The cast is unchecked, so a wrong T fails only where the caller uses the value. A missing
	 * map, a missing key and a stored null all return null.
	 */
	@Override
	public <T> T getStoredValue(String key, boolean removeAfterFetch) {
		if(params != null){
			Object obj;
			if(removeAfterFetch){
				obj = params.remove(key);
			}else{
				obj = params.get(key);
			}
			if(obj != null){
				return (T)obj;
			}
		}
		return null;
	}
	
	@Override
	public RuntimeData getRuntimeData() {
		return runtimeData;
	}


	@Override
	public Activity getCurrentActivity() {
		return runtimeData.getCurrentActivity();
	}
	
	@Override
	public void logout() {
		runtimeData.appExit();
	}
	
	public final void saveFormParam(Form form) {
		if(form != null){
			putValue("intentParam", form);
		}
	}
	
	/**
	 * Flags of -1 mean none, and every call in this class passes -1. The form is saved before the
	 * context checks, so an aborted navigation leaves it in params.
	 */
	public final void navigate(Class<? extends Activity> clazz, Form form, String data, int requestCode, int flags) {
		Intent intent = new Intent();
		// save parame
		saveFormParam(form);
		if (!TextUtils.isEmpty(data)) {
			Bundle bundle = new Bundle();
			bundle.putString("str", data);
			intent.putExtras(bundle);
		}
		if (flags > -1) {
			intent.setFlags(flags);
		}
		Context context = runtimeData.getCurrentActivity();
		// With no current activity, the application context starts the page, which needs
		// FLAG_ACTIVITY_NEW_TASK; CLEAR_TASK also clears the existing task.
		if(context == null){
			context = runtimeData.getContext();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		}
		if (context == null) {
			return;
		}
		intent.setClass(context, clazz);
		// Results can only come back to an activity, so a request code with no current activity
		// drops the navigation entirely.
		if (requestCode > -1) {
			Activity currentAct = runtimeData.getCurrentActivity();
			if(currentAct == null){
				return;
			}
			currentAct.startActivityForResult(intent, requestCode);
		} else {
			context.startActivity(intent);
		}
	}

}
