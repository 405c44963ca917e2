/*
 * Receives WeChat Pay results. It shows the pay_result layout and builds the API with an app id
 * read from the stored value "wxpay_appid". Every request and response is forwarded to the
 * PayManager singleton, and the activity finishes after any response.
 */
package com.tormeza.coming.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.app.wxpay.PayBaseActivity;
import com.tormeza.coming.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.service.ServiceProvider;

import app.util.AppLog;

import pay.PayManager;

/**
 *  接收微信支付结果的接口
 */
public class WXPayEntryActivity extends PayBaseActivity implements IWXAPIEventHandler {

	public IWXAPI api;

	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.pay_result);

		// The stored value is cast to String, and the API is not registered here, unlike the login
		// entry.
		api = WXAPIFactory.createWXAPI(this, (String) ServiceProvider.getAppFacade().getStoredValue("wxpay_appid", true));
		api.handleIntent(getIntent(), this);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this newest intent rather than the
		// launching one.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		PayManager.getInstance().onReq(req);
	}

	@Override
	public void onResp(BaseResp resp) {
		AppLog.debug("微信支付 onResp");
		PayManager.getInstance().onResp(resp);
		/**
		 * 处理完结果后，直接退出该页面
		 */
		WXPayEntryActivity.this.finish();
	}
}
