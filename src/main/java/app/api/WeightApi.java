/*
 * Sends weight records to the server through synchronous HttpClient calls, each returning the
 * parsed reply instead of using a callback. It mirrors the temperature API one for one, with
 * weight URLs and reply types. Sync and batch creation send a caller-built JSON string as the json
 * parameter, while delete and update target a record by its id.
 */
package app.api;

import com.app.dao.module.Weight;
import com.app.module.BaseProtocol;
import com.app.module.BaseRuntimeData;
import com.app.module.protocol.WeightListP;
import com.app.net.NameValuePair;

import app.net.HttpClient;
import app.service.WeightService;

import java.util.ArrayList;
import java.util.List;

public class WeightApi implements WeightService {

    public static WeightService instance = null;

    public static WeightService getInstance() {
        if (instance == null) {
            instance = new WeightApi();
        }
        return instance;
    }

    @Override
    public WeightListP fetchWeightList(String json) {
        String url = BaseRuntimeData.getInstance().getUrl("/api/weight/syncData");
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("json", json));
        // The WeightListP reply is returned as parsed; nothing is cached or stored locally here.
        return HttpClient.getInstance().getSync(WeightListP.class, url, params);
    }

    @Override
    public WeightListP createBatch(String json) {
        String url = BaseRuntimeData.getInstance().getUrl("/api/weight/createBatch");
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("json", json));
        return HttpClient.getInstance().getSync(WeightListP.class, url, params);
    }

    @Override
    public BaseProtocol delete(String id) {
        String url = BaseRuntimeData.getInstance().getUrl("/api/weight/delete");
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("id", id));
        return HttpClient.getInstance().getSync(BaseProtocol.class, url, params);
    }

    @Override
    public BaseProtocol update(Weight weight) {
        String url = BaseRuntimeData.getInstance().getUrl("/api/weight/update");
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("id", weight.getId()));
        // Only the id and the value, as text from String.valueOf, are sent, so no other field of
        // the weight is part of the update.
        params.add(new NameValuePair("value", String.valueOf(weight.getValue())));
        return HttpClient.getInstance().getSync(BaseProtocol.class, url, params);
    }

}
