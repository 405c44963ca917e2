/*
 * Runs the cloud sync for one user across every record type on a single background thread, one
 * type after another in a fixed order. When all eight have run, it hands completion to the
 * callback through the TaskExecutor's executor.
 */
package app.sync;

import com.app.module.protocol.bean.BaseUser;
import app.task.TaskExecutor;

public class SyncManager {
    /**
     * Set only by the constructor; its success method runs once per syncAll call, after the whole
     * sequence.
     */
    public SyncCallback callback;

    public interface SyncCallback{
        void success();
    }

    public SyncManager(SyncCallback callback){
        this.callback = callback;
    }

    public void syncAll(final BaseUser user){
        new Thread(new Runnable() {
            @Override
            public void run() {
                AuntSync.getInstance().syncFromCloud(user);
                CustomRecordSync.getInstance().syncCustomRecords(user);
                DayRecordSync.getInstance().syncFromCloud(user);
                InspectionReportSync.getInstance().syncFromCloud(user);
                MakeLoveSync.getInstance().syncFromCloud(user);
                PregnantTestPageSync.getInstance().replaceFromServer(user);
                TemperatureSync.getInstance().replaceFromServer(user);
                WeightSync.getInstance().replaceFromServer(user);
                // Reached after all eight calls return; the boolean results of the
                // replaceFromServer calls are ignored here.
                notifySuccess();
            }
        }).start();
    }

    public final void notifySuccess(){
        // The callback runs on the executor, not on the sync thread.
        TaskExecutor.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                callback.success();
            }
        });
    }
}
