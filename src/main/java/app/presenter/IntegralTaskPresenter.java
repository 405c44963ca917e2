/*
 * Fetches the integral task list and completes tasks through the integral task service, keeping
 * fetched tasks in a list the view indexes by position. After a task is finished, the integral
 * returned by the server is written into the shared runtime user before the view is told. Other
 * code reading BaseRuntimeData therefore sees the new value. Failed responses go to
 * view.showError, and responses rejected by isValid are dropped without a view update.
 */
package app.presenter;

import app.service.IntegralTaskService;
import app.service.ServiceProvider;

import com.app.module.BaseRuntimeData;
import com.app.module.protocol.IntegralTaskListP;
import com.app.module.protocol.bean.BaseUser;
import com.app.module.protocol.bean.IntegralTask;

import ui.IntegralTaskView;
import base.BasePresenter;
import base.BaseView;
import callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class IntegralTaskPresenter extends BasePresenter {
    private IntegralTaskView view;
    private IntegralTaskService api;
    /**
     * Only loadTasks adds to this list, by appending, and nothing here clears it, so repeated
     * loads accumulate.
     */
    private List<IntegralTask> tasks;

    public IntegralTaskPresenter(IntegralTaskView view) {
        this.view = view;
        this.api = ServiceProvider.getIntegralTaskService();

        tasks = new ArrayList<>();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public void finishTask(String taskId) {
        api.finishTask(taskId, new ResultCallback<BaseUser>() {
            @Override
            public void onResult(BaseUser result) {
                if (!isValid(result)) {
                    return;
                }

                if (result.isSuccess()) {
                    // The runtime user is updated first, so by the time showIntegral runs the new
                    // integral is already stored.
                    BaseRuntimeData.getInstance().getUser().setIntegral(result.getIntegral());
                    view.showIntegral(result);
                } else {
                    view.showError(result.getErrorReason());
                }
            }
        });
    }

    public IntegralTask getTask(int position) {
        return tasks.get(position);
    }

    public List<IntegralTask> getTaskList() {
        return tasks;
    }

    public void loadTasks() {
        api.getTaskList(new ResultCallback<IntegralTaskListP>() {
            @Override
            public void onResult(IntegralTaskListP result) {
                if (!isValid(result)) {
                    return;
                }

                if (result.isSuccess()) {
                    // A success with a null list adds nothing but still updates the empty state
                    // from the current list.
                    if (result.getList() != null)
                        tasks.addAll(result.getList());

                    view.setEmptyState(tasks.isEmpty());
                } else
                    view.showError(result.getErrorReason());
            }
        });
    }

    /**
     * Only the position is forwarded; the view resolves it to a task, for example through getTask.
     */
    public void openTask(int position) {
        view.openTask(position);
    }
}
