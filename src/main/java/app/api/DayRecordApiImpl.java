/*
 * Maps day-record sync, batch creation, deletion and update onto server endpoints, each a
 * synchronous HttpClient request whose typed reply is returned to the caller. URLs come from
 * BaseRuntimeData paths and arguments go as form fields. The sync and batch calls pass a
 * caller-built JSON string under "json".
 */
package app.api;

import com.app.dao.module.DayRecord;
import com.app.module.BaseProtocol;
import com.app.module.BaseRuntimeData;
import com.app.module.protocol.DayRecordListP;
import com.app.net.NameValuePair;

import app.net.HttpClient;
import app.service.DayRecordService;

import java.util.ArrayList;
import java.util.List;

public class DayRecordApiImpl implements DayRecordService {

    public static DayRecordService sInstance;

    /**
     * Created lazily on the first call and reused; the public sInstance can also be set from
     * outside.
     */
    public static DayRecordService getInstance() {
        if (sInstance == null)
            sInstance = new DayRecordApiImpl();
        return sInstance;
    }

    @Override
    public DayRecordListP fetchDayRecordList(String json) {
        String url = BaseRuntimeData.getInstance().getUrl("/api/dayRecord/syncData");
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("json", json));
        return HttpClient.getInstance().request(DayRecordListP.class, url, params);
    }

    @Override
    public DayRecordListP createBatch(String json) {
        String url = BaseRuntimeData.getInstance().getUrl("/api/dayRecord/createBatch");
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("json", json));
        return HttpClient.getInstance().request(DayRecordListP.class, url, params);
    }

    /**
     * Only the id is sent, and the reply is read as the generic BaseProtocol rather than the list
     * type used by the two calls above.
     */
    @Override
    public BaseProtocol delete(String id) {
        String url = BaseRuntimeData.getInstance().getUrl("/api/dayRecord/delete");
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("id", id));
        return HttpClient.getInstance().request(BaseProtocol.class, url, params);
    }

    /**
     * Sends eleven fields: the id, the three levels, symptom, habit, sleepQuality, the two sleep
     * times, diary and diaryImage.
     */
    @Override
    public BaseProtocol update(DayRecord dayRecord) {
        String url = BaseRuntimeData.getInstance().getUrl("/api/dayRecord/update");
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new NameValuePair("id", dayRecord.getId()));
        // Levels and sleep times are converted with String.valueOf, so a level of 3 goes as "3";
        // text fields such as symptom are passed exactly as the getter returns them, null
        // included.
        params.add(new NameValuePair("flowLevel", String.valueOf(dayRecord.getFlowLevel())));
        params.add(new NameValuePair("moodLevel", String.valueOf(dayRecord.getMoodLevel())));
        params.add(new NameValuePair("dysmenorrheaLevel", String.valueOf(dayRecord.getDysmenorrheaLevel())));
        params.add(new NameValuePair("symptom", dayRecord.getSymptom()));
        params.add(new NameValuePair("habit", dayRecord.getHabit()));
        params.add(new NameValuePair("sleepQuality", dayRecord.getSleepQuality()));
        params.add(new NameValuePair("sleepStart", String.valueOf(dayRecord.getSleepStart())));
        params.add(new NameValuePair("sleepEnd", String.valueOf(dayRecord.getSleepEnd())));
        params.add(new NameValuePair("diary", dayRecord.getDiary()));
        params.add(new NameValuePair("diaryImage", dayRecord.getDiaryImage()));
        return HttpClient.getInstance().request(BaseProtocol.class, url, params);
    }
}
