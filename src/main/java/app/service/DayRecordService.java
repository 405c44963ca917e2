package app.service;

import com.app.dao.module.DayRecord;
import com.app.module.BaseProtocol;
import com.app.module.protocol.DayRecordListP;

public interface DayRecordService {
    /**
     * Both the list and the batch call take the records as JSON.
     */
    DayRecordListP fetchDayRecordList(String json);

    DayRecordListP createBatch(String json);

    BaseProtocol delete(String id);

    BaseProtocol update(DayRecord dayRecord);
}
