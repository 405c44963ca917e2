/*
 * Sends temperature records to the server through synchronous HttpClient calls, each returning the
 * parsed reply directly instead of using a callback. Sync and batch creation send a caller-built
 * JSON string as the single json parameter, while delete and update address a record by its id.
 * Each URL is derived from the host configured in BaseRuntimeData.
 */
package app.api;

import com.app.dao.module.Temperature;
import com.app.module.BaseProtocol;
import com.app.module.BaseRuntimeData;
import com.app.module.protocol.TemperatureListP;
import com.app.net.NameValuePair;

import app.net.HttpClient;
import app.service.TemperatureService;

import java.util.ArrayList;
import java.util.List;

public class TemperatureApi implements TemperatureService {

    public static TemperatureService instance = null;

    public static TemperatureService getInstance() {
        if (instance == null) {
            instance = new TemperatureApi();
        }
        return instance;
    }

    @Override
    public TemperatureListP fetchTemperatureList(String json) {
        String url = BaseRuntimeData.getInstance().getUrl("/api/temperature/syncData");
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("json", json));
        // The reply parsed as TemperatureListP goes straight back to the caller; nothing is stored
        // locally here.
        return HttpClient.getInstance().getSync(TemperatureListP.class, url, params);
    }

    @Override
    public TemperatureListP createBatch(String json) {
        String url = BaseRuntimeData.getInstance().getUrl("/api/temperature/createBatch");
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("json", json));
        return HttpClient.getInstance().getSync(TemperatureListP.class, url, params);
    }

    @Override
    public BaseProtocol delete(String id) {
        String url = BaseRuntimeData.getInstance().getUrl("/api/temperature/delete");
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("id", id));
        return HttpClient.getInstance().getSync(BaseProtocol.class, url, params);
    }

    @Override
    public BaseProtocol update(Temperature temperature) {
        String url = BaseRuntimeData.getInstance().getUrl("/api/temperature/update");
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("id", temperature.getId()));
        // Only the id and the value, turned into text by String.valueOf, are sent, so no other
        // field of the record is part of the update.
        params.add(new NameValuePair("value", String.valueOf(temperature.getValue())));
        return HttpClient.getInstance().getSync(BaseProtocol.class, url, params);
    }

}
