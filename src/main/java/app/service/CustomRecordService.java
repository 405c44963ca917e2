/*
 * Custom records: a direct list call that takes JSON, and a batch create that reports through a
 * callback.
 */
package app.service;

import com.app.module.protocol.CustomRecordListP;

import callback.ResultCallback;

public interface CustomRecordService {
    CustomRecordListP getCustomRecordList(String json);

    /**
     * Unlike getCustomRecordList, the result arrives through resultCallback and is not returned.
     */
    void createBatch(String json, ResultCallback<CustomRecordListP> resultCallback);
}
