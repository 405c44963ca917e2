/*
 * Talks to the custom-record endpoints in two styles: getCustomRecordList returns the typed list
 * straight from HttpClient's request, while createBatch posts and reports through a
 * ResultCallback. Both send the caller's serialized records as one "json" form field.
 */
package app.api;

import com.app.module.BaseRuntimeData;
import com.app.module.protocol.CustomRecordListP;
import com.app.net.NameValuePair;

import app.net.HttpClient;
import callback.ResultCallback;
import app.service.CustomRecordService;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义录入Api
 */
public class CustomRecordApiImpl implements CustomRecordService{

	public static CustomRecordService sInstance;

	public static CustomRecordService getInstance(){
		if(sInstance == null){
			sInstance = new CustomRecordApiImpl();
		}
		return sInstance;
	}

	@Override
	public CustomRecordListP getCustomRecordList(String json) {
		String url = BaseRuntimeData.getInstance().getUrl("/api/customRecord/syncData");
		List<NameValuePair> params = new ArrayList<>();
		params.add(new NameValuePair("json", json));
		return HttpClient.getInstance().request(CustomRecordListP.class, url, params);
	}

	/**
	 * Returns at once; the created list, or a failure, arrives later through callback.
	 */
	@Override
	public void createBatch(String json, ResultCallback<CustomRecordListP> callback) {
		String url = BaseRuntimeData.getInstance().getUrl("/api/customRecord/createBatch");
		List<NameValuePair> params = new ArrayList<>();
		params.add(new NameValuePair("json", json));
		HttpClient.getInstance().post(CustomRecordListP.class, url, params, callback);
	}
}
