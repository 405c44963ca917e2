/*
 * Receives WeChat SDK callbacks for login and sharing. Each incoming intent goes through
 * handleIntent to onResp, which stores the result through SettingsHelper and closes the screen. A
 * share response (type 2) saves its errCode whatever the outcome; a login response (type 1) saves
 * the auth code only when errCode is ERR_OK. Responses of other types leave the activity open.
 */
package com.tormeza.coming.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tormeza.coming.app.AppConfig;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.AppLog;

import settings.SettingsHelper;

/**
 * 微信登录后，微信的回调地址
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	public IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppLog.debug("WXEntryActivity onCreate systemtime 8:" + System.currentTimeMillis());
		// The API object is created and registered on each creation and detached in onDestroy.
		api = WXAPIFactory.createWXAPI(this, AppConfig.WeChat.APP_ID, true);
		api.registerApp(AppConfig.WeChat.APP_ID);
		api.handleIntent(getIntent(), this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		api.detach();
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		api.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq baseReq) {
		AppLog.debug("WXEntryActivity onReq:" + baseReq);
	}

	/**
	 * 此回调处理的是微信登录和分享的结果，微信支付的结果回调由WXPayEntryActivity进行处理
	 */
	@Override
	public void onResp(BaseResp baseResp) {
		AppLog.debug("onResp..... systemtime 9:" + System.currentTimeMillis());
		if (baseResp.getType() == 2) {
			AppLog.debug("微信分享操作..... 错误code:" + baseResp.errCode);
			// Saved for every share result, failures included, before the success check.
			SettingsHelper.getInstance(WXEntryActivity.this).saveShareResult(baseResp.errCode);
			if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
				AppLog.debug("微信分享成功.....");
			}
			finish();
		} else if (baseResp.getType() == 1) {
			AppLog.debug("微信登录操作.....");
			// The cast relies on type 1 responses being SendAuth.Resp instances.
			SendAuth.Resp authResp = (SendAuth.Resp) baseResp;

			String code = authResp.code;

			if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
				AppLog.debug("微信登录:用户同意");
				// The code is stored only on ERR_OK; refusal or cancellation stores nothing and
				// only logs.
				SettingsHelper.getInstance(WXEntryActivity.this).saveWxLoginCode(code);
			} else {
				AppLog.error("微信登录:用户拒绝");
			}

			finish();
		}
	}
}
