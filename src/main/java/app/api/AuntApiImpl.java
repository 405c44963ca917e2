/*
 * Exposes the aunt endpoints as synchronous calls that return a typed server reply. Each method
 * turns a path into a full URL through BaseRuntimeData and packs its arguments into NameValuePair
 * form fields. It then hands them, with a response class, to the shared HttpClient's request and
 * returns that result unchanged. The sync and batch methods forward a caller-built JSON string as
 * a single "json" field.
 */
package app.api;

import com.app.dao.module.Aunt;
import com.app.module.BaseProtocol;
import com.app.module.BaseRuntimeData;
import com.app.module.protocol.AuntListP;
import com.app.net.NameValuePair;

import app.net.HttpClient;
import app.service.AuntService;

import java.util.ArrayList;
import java.util.List;

/**
 * 阿姨Api
 * 
 */
public class AuntApiImpl implements AuntService{

	public static AuntService sInstance;
	
	/**
	 * Built on the first call and reused after that; because sInstance is public, other code can
	 * also assign it.
	 */
	public static AuntService getInstance(){
		if(sInstance == null){
			sInstance = new AuntApiImpl();
		}
		return sInstance;
	}

	@Override
	public AuntListP fetchAuntList(String json) {
		String url = BaseRuntimeData.getInstance().getUrl("/api/aunt/syncData");
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("json", json));
		return HttpClient.getInstance().request(AuntListP.class, url, params);
	}

	@Override
	public AuntListP createBatch(String json) {
		String url = BaseRuntimeData.getInstance().getUrl("/api/aunt/createBatch");
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("json", json));
		return HttpClient.getInstance().request(AuntListP.class, url, params);
	}

	@Override
	public BaseProtocol delete(String id) {
		String url = BaseRuntimeData.getInstance().getUrl("/api/aunt/delete");
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("id", id));
		return HttpClient.getInstance().request(BaseProtocol.class, url, params);
	}

	@Override
	public BaseProtocol update(Aunt aunt) {
		String url = BaseRuntimeData.getInstance().getUrl("/api/aunt/update");
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Only id, startTime and endTime are sent, so other Aunt fields changed locally never
		// reach the server through this call; the two times go as their String.valueOf text.
		params.add(new NameValuePair("id", aunt.getId()));
		params.add(new NameValuePair("startTime", String.valueOf(aunt.getStartTime())));
		params.add(new NameValuePair("endTime", String.valueOf(aunt.getEndTime())));
		return HttpClient.getInstance().request(BaseProtocol.class, url, params);
	}

}
