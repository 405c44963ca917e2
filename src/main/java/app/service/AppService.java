package app.service;

import com.app.module.protocol.AppListListP;
import com.app.module.protocol.bean.Init;
import com.app.module.protocol.bean.ShareInfo;
import com.app.module.protocol.bean.Update;

import callback.ResultCallback;

public interface AppService {
    void getInit(ResultCallback<Init> resultCallback);

    void getShareInfo(ResultCallback<ShareInfo> resultCallback);

    void getAppList(String appId, ResultCallback<AppListListP> resultCallback);

    void logEvent(String s);

    void checkUpdate(ResultCallback<Update> resultCallback);

    /**
     * Uses this package's abstract Callback rather than ResultCallback, so callers also get
     * progress updates.
     */
    void upload(String filePath, String url, Callback cb);

    String encryptParams(String url,String parameters);
}
