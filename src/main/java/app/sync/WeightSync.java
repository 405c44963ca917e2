/*
 * Keeps the local body-weight table in step with the server, using each row's Id and Opt fields as
 * its sync state: a null Id means not yet uploaded, and DELETED marks a row waiting for a remote
 * delete. When the user is logged in, startSync runs syncAll on a new thread. syncAll uploads new
 * rows, sends deletions, then posts event 4. replaceFromServer uploads new rows and, on success,
 * replaces the user's local rows with the server's list.
 */
package app.sync;

import app.service.ServiceProvider;
import com.app.dao.mapper.WeightMapper;
import com.app.dao.module.Weight;
import com.app.dao.module.WeightDao;
import com.app.module.BaseProtocol;
import com.app.module.BaseRuntimeData;
import com.app.module.protocol.WeightListP;
import com.app.module.protocol.bean.BaseUser;
import com.google.gson.Gson;
import db.DbOperator;
import app.util.AppLog;
import util.SyncOpt;
import event.EventBus;

import java.util.List;

public class WeightSync {
    /**
     * Lazily created shared instance: getInstance builds it when it is null and returns that same
     * object on later calls.
     */
    public static WeightSync instance = null;
    public static WeightSync getInstance() {
        if (instance == null) {
            instance = new WeightSync();
        }

        return instance;
    }

    /**
     * 删除本地标记为删除的数据，并获取所有删除数据号，并通知远端删除对应ID数据
     * */
    private void delete(){
        // Only rows that already have a server Id are matched, so a DELETED row that was never
        // uploaded is not sent here.
        List<Weight> delList = WeightMapper.dbOperator().findWhere(WeightDao.Properties.Opt.eq(SyncOpt.DELETED), WeightDao.Properties.Id.isNotNull());
        for (Weight data: delList)
        {
            BaseProtocol baseProtocol = ServiceProvider.getWeightService().delete(data.getId());
            // On a null or failed response the row stays marked DELETED and is retried on the next
            // sync.
            if (baseProtocol!=null && baseProtocol.isSuccess())
            {
                WeightMapper.dbOperator().delete(data);
            }
        }
    }

    /**
     * 推送本地数据到远端，改变本地数据状态 和id
     */
    public final void pushLocal(){
        List<Weight> modifiedList = WeightMapper.dbOperator().findWhere(WeightDao.Properties.Id.isNull());
        Gson g = new Gson();
        String jsonStr = g.toJson(modifiedList);
        // With no new rows, no server call is made, although the empty list is still serialised
        // above.
        if (modifiedList!=null && modifiedList.size()>0)
        {
            AppLog.debug("本地数据:"+jsonStr);
            WeightListP weightListP = ServiceProvider.getWeightService().createBatch(jsonStr);
            if (weightListP==null || !weightListP.isSuccess())
            {
                AppLog.debug("同步数据失败");
                return;
            }
            List<Weight> dataList = weightListP.getList();
            // Ids are copied by position, so the i-th returned item is taken as the server copy of
            // the i-th uploaded row, and each row is then marked SYNCED.
            for (int i = 0; i<modifiedList.size();i++)
            {
                Weight data = modifiedList.get(i);
                data.setId(dataList.get(i).getId());
                data.setOpt(SyncOpt.SYNCED);
                WeightMapper.dbOperator().update(data);
            }
        }
    }

    /**
     * 上传本地新数据，成功后用云端返回的数据替换该用户的本地数据
     */
    public boolean replaceFromServer(BaseUser user){
        DbOperator dbOperator = WeightMapper.dbOperator();
        // The upload is made even when this list is empty, in which case Gson sends an empty JSON
        // array.
        List<Weight> saveList = dbOperator.findWhere(WeightDao.Properties.Id.isNull());
        Gson g = new Gson();
        String jsonStr = g.toJson(saveList);
        AppLog.debug("体重 本地数据:" + jsonStr);
        WeightListP weightListP = ServiceProvider.getWeightService().fetchWeightList(jsonStr);
        if (weightListP == null || !weightListP.isSuccess()) {
            AppLog.debug("同步数据失败");
            return false;
        }

        // Local rows are cleared only after the server accepts the upload. This removes the user's
        // rows and those matching Id.isNull(). An empty server list leaves none.
        WeightMapper.dbOperator().deleteWhereOr(WeightDao.Properties.UserId.eq(user.getId()), WeightDao.Properties.Id.isNull());
        List<Weight> serverList = weightListP.getList();
        // A null or empty server list inserts nothing, and the method still returns true.
        if (serverList != null && serverList.size() > 0) {
            WeightMapper.dbOperator().create(serverList);
        }
        return true;
    }

    public void startSync(){
        // When logged out, no network call is made; only DELETED rows are removed locally, and no
        // thread is started.
        if (!BaseRuntimeData.getInstance().isLogin())
        {
            AppLog.debug("未登录 不给同步云端，删除本地体重记录");
            WeightMapper.dbOperator().deleteWhere(WeightDao.Properties.Opt.eq(SyncOpt.DELETED));
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                syncAll();
            }
        }).start();

    }

    public final void syncAll(){
        // Pushing first gives new rows an Id, while delete only picks rows that already have one;
        // the event is posted whatever the outcome.
        pushLocal();
        delete();
        EventBus.getInstance().post(4);
    }


}
