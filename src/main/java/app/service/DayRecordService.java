package app.service;

import com.app.dao.module.DayRecord;
import com.app.module.BaseProtocol;
import com.app.module.protocol.DayRecordListP;

public interface DayRecordService {
    /**
     * The list lookup takes an id, while the page lookup takes a search string.
     */
    DayRecordListP fetchDayRecordList(String id);

    DayRecordListP fetchDayRecordPage(String search);

    BaseProtocol delete(String id);

    BaseProtocol update(DayRecord dayRecord);
}
