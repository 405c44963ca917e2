/*
 * Integral tasks: lists tasks, and marks one finished by id. Both results are delivered through
 * ResultCallback.
 */
package app.service;

import com.app.module.protocol.IntegralTaskListP;
import com.app.module.protocol.bean.BaseUser;

import callback.ResultCallback;

public interface IntegralTaskService {
    /**
     * Completion is answered with a BaseUser, not with the task.
     */
    void finishTask(String taskId, ResultCallback<BaseUser> resultCallback);

    void getTaskList(ResultCallback<IntegralTaskListP> resultCallback);

}
