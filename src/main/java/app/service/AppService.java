/*
 * Callback-based app-level calls: init data, share info, app list, update check and event logging.
 * It also uploads files, either through a Callback or synchronously.
 */
package app.service;

import com.app.module.protocol.AppListListP;
import com.app.module.protocol.bean.Init;
import com.app.module.protocol.bean.ShareInfo;
import com.app.module.protocol.bean.Update;

import callback.ResultCallback;

public interface AppService {
    void fetchInit(ResultCallback<Init> resultCallback);

    void fetchShareInfo(ResultCallback<ShareInfo> resultCallback);

    void fetchAppList(String packageName, ResultCallback<AppListListP> resultCallback);

    /**
     * Takes no callback, so the caller gets no result back.
     */
    void logEvent(String operation);

    void checkUpdate(ResultCallback<Update> resultCallback);

    /**
     * Asynchronous counterpart of uploadFileSync; the outcome and progress arrive through cb.
     */
    void uploadFile(String fileName, String from, Callback cb);

    /**
     * Uploads the file on the calling thread and returns its address, or "" on failure.
     */
    String uploadFileSync(String fileName, String from);
}
