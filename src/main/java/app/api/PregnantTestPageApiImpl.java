/*
 * Wraps the pregnant-test page sync, batch-create and delete endpoints as synchronous HttpClient
 * requests that return typed replies. URLs are built from BaseRuntimeData paths. The list calls
 * forward a caller-serialized "json" form field, and delete sends just the id.
 */
package app.api;

import com.app.module.BaseProtocol;
import com.app.module.BaseRuntimeData;
import com.app.module.protocol.PregnantTestPageListP;
import com.app.net.NameValuePair;

import app.net.HttpClient;
import app.service.PregnantTestService;

import java.util.ArrayList;
import java.util.List;

/**
 * 试纸页Api
 * 
 * 
 */
public class PregnantTestPageApiImpl implements PregnantTestService {

	public static PregnantTestService sInstance;
	
	/**
	 * Created lazily on the first call and reused; the public sInstance can also be assigned by
	 * other code.
	 */
	public static PregnantTestService getInstance(){
		if(sInstance == null){
			sInstance = new PregnantTestPageApiImpl();
		}
		return sInstance;
	}

	@Override
	public PregnantTestPageListP fetchPregnantTestList(String json) {
		String url = BaseRuntimeData.getInstance().getUrl("/api/pregnantTestPage/syncData");
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("json", json));
        return HttpClient.getInstance().request(PregnantTestPageListP.class, url, params);
	}

	@Override
	public PregnantTestPageListP createBatch(String json) {
		String url = BaseRuntimeData.getInstance().getUrl("/api/pregnantTestPage/createBatch");
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("json", json));
		return HttpClient.getInstance().request(PregnantTestPageListP.class, url, params);
	}

	/**
	 * The reply is read as the generic BaseProtocol, not the list type the other two calls return.
	 */
	@Override
	public BaseProtocol delete(String id) {
		String url = BaseRuntimeData.getInstance().getUrl("/api/pregnantTestPage/delete");
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("id", id));
		return HttpClient.getInstance().request(BaseProtocol.class, url, params);
	}

}
