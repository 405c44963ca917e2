/*
 * Calls the integral task endpoints asynchronously, with results delivered through ResultCallback
 * rather than return values. getTaskList fetches with a GET, and finishTask posts the task id as
 * "taskId".
 */
package app.api;

import com.app.module.BaseRuntimeData;
import com.app.module.protocol.IntegralTaskListP;
import com.app.module.protocol.bean.BaseUser;
import com.app.net.NameValuePair;

import app.net.HttpClient;
import callback.ResultCallback;
import app.service.IntegralTaskService;

import java.util.ArrayList;
import java.util.List;

public class IntegralApiImpl implements IntegralTaskService {

    public static IntegralApiImpl sInstance;

    public static IntegralTaskService getInstance() {
        if (sInstance == null)
            sInstance = new IntegralApiImpl();
        return sInstance;
    }


    /**
     * The reply is parsed as a BaseUser, so the callback receives user data rather than a task
     * list or a bare status.
     */
    @Override
    public void finishTask(String taskId, ResultCallback<BaseUser> callback) {
        String url = BaseRuntimeData.getInstance().getUrl("/api/integral/finishTask");
        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("taskId", taskId));
        HttpClient.getInstance().post(BaseUser.class, url, params, callback);
    }

    @Override
    public void getTaskList(ResultCallback<IntegralTaskListP> callback) {
        String url = BaseRuntimeData.getInstance().getUrl("/api/integral/getTaskList");
        HttpClient.getInstance().get(IntegralTaskListP.class, url, callback);
    }
}
