package app.service;

import com.app.module.protocol.CustomRecordListP;

import callback.ResultCallback;

/**
 * List returns directly, while batch creation reports through a callback.
 */
public interface CustomRecordService {
    CustomRecordListP getCustomRecordList(String request);

    void createBatch(String request, ResultCallback<CustomRecordListP> resultCallback);
}
