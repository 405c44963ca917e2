/*
 * Exposes the makeLove sync, batch-create and delete endpoints as synchronous HttpClient requests
 * that return typed replies. Each URL comes from a BaseRuntimeData path, and arguments travel as
 * form fields: a caller-serialized "json" string for the list calls, and the record id for delete.
 */
package app.api;

import com.app.module.BaseProtocol;
import com.app.module.BaseRuntimeData;
import com.app.module.protocol.MakeLoveListP;
import com.app.net.NameValuePair;

import app.net.HttpClient;
import app.service.MakeLoveService;

import java.util.ArrayList;
import java.util.List;

public class MakeLoveApiImpl implements MakeLoveService {

    public static MakeLoveService sInstance;

    /**
     * Created lazily on the first call and reused; the public sInstance can also be replaced from
     * outside.
     */
    public static MakeLoveService getInstance() {
        if (sInstance == null)
            sInstance = new MakeLoveApiImpl();
        return sInstance;
    }

    @Override
    public MakeLoveListP fetchMakeLoveList(String json) {
        String url = BaseRuntimeData.getInstance().getUrl("/api/makeLove/syncData");
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("json", json));
        return HttpClient.getInstance().request(MakeLoveListP.class, url, params);
    }

    @Override
    public MakeLoveListP createBatch(String json) {
        String url = BaseRuntimeData.getInstance().getUrl("/api/makeLove/createBatch");
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("json", json));
        return HttpClient.getInstance().request(MakeLoveListP.class, url, params);
    }

    /**
     * Only the id is sent, and the answer is read as the generic BaseProtocol instead of a
     * MakeLoveListP.
     */
    @Override
    public BaseProtocol delete(String id) {
        String url = BaseRuntimeData.getInstance().getUrl("/api/makeLove/delete");
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("id", id));
        return HttpClient.getInstance().request(BaseProtocol.class, url, params);
    }
}
