/*
 * Wraps inspection-report sync, batch creation and deletion as synchronous HttpClient requests,
 * each returning the typed server reply. URLs are built from BaseRuntimeData paths and payloads go
 * as form fields. The list calls pass one caller-serialized "json" string, and delete passes only
 * the record id.
 */
package app.api;

import com.app.module.BaseProtocol;
import com.app.module.BaseRuntimeData;
import com.app.module.protocol.InspectionReportListP;
import com.app.net.NameValuePair;

import app.net.HttpClient;
import app.service.InspectionReportService;

import java.util.ArrayList;
import java.util.List;

public class InspectionReportApiImpl implements InspectionReportService {

    public static InspectionReportService sInstance;

    /**
     * Created lazily on the first call and then reused; sInstance is public, so other code can
     * also assign it.
     */
    public static InspectionReportService getInstance() {
        if (sInstance == null)
            sInstance = new InspectionReportApiImpl();
        return sInstance;
    }

    @Override
    public InspectionReportListP fetchInspectionReportList(String json) {
        String url = BaseRuntimeData.getInstance().getUrl("/api/inspectionReport/syncData");
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("json", json));
        return HttpClient.getInstance().request(InspectionReportListP.class, url, params);
    }

    @Override
    public InspectionReportListP createBatch(String json) {
        String url = BaseRuntimeData.getInstance().getUrl("/api/inspectionReport/createBatch");
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("json", json));
        return HttpClient.getInstance().request(InspectionReportListP.class, url, params);
    }

    /**
     * The reply is read as the generic BaseProtocol, not the list type returned by the other two
     * calls.
     */
    @Override
    public BaseProtocol delete(String id) {
        String url = BaseRuntimeData.getInstance().getUrl("/api/inspectionReport/delete");
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("id", id));
        return HttpClient.getInstance().request(BaseProtocol.class, url, params);
    }
}
