/*
 * Creates payment orders asynchronously, posting the order type and pay type and delivering the
 * PayInfo reply through a callback.
 */
package app.api;

import com.app.module.bean.PayInfo;
import com.app.net.NameValuePair;

import app.net.HttpClient;
import callback.ResultCallback;
import app.service.PayService;

import java.util.ArrayList;
import java.util.List;

public class OrderApiImpl implements PayService {

	public static OrderApiImpl sInstance;

	public static PayService getInstance(){
		if(sInstance == null){
			sInstance = new OrderApiImpl();
		}
		return sInstance;
	}


	@Override
	public void createOrder(String orderType, int payType, ResultCallback<PayInfo> callback) {
		// The base URL comes from RouterImpl's RuntimeData, so setRuntimeData must have run first
		// or this line throws a NullPointerException.
		String url = RouterImpl.getInstance().getRuntimeData().getUrl("/api/order/create");
		List<NameValuePair> params = new ArrayList<>();
		params.add(new NameValuePair("orderTypeId", orderType));
		params.add(new NameValuePair("payType", payType+""));
		HttpClient.getInstance().post(PayInfo.class, url, params, callback);
	}

}
