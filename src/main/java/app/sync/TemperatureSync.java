/*
 * Keeps the local body-temperature table in step with the server. Each row's Id and Opt carry its
 * sync state: a null Id means not yet uploaded, UPDATED means edited after upload, and DELETED
 * means waiting for a remote delete. When the user is logged in, startSync runs syncAll on a new
 * thread. syncAll uploads new rows, sends edits, sends deletions, then posts event 4.
 * replaceFromServer first sends pending edits, then uploads new rows and, on success, replaces the
 * user's local rows with the server's list.
 */
package app.sync;

import app.service.ServiceProvider;
import com.app.dao.mapper.TemperatureMapper;
import com.app.dao.module.Temperature;
import com.app.dao.module.TemperatureDao;
import com.app.module.BaseProtocol;
import com.app.module.BaseRuntimeData;
import com.app.module.protocol.TemperatureListP;
import com.app.module.protocol.bean.BaseUser;
import com.google.gson.Gson;
import db.DbOperator;
import app.util.AppLog;
import util.SyncOpt;
import event.EventBus;

import java.util.List;

public class TemperatureSync {
    /**
     * Lazily created shared instance: getInstance builds it when it is null and returns that same
     * object on later calls.
     */
    public static TemperatureSync instance = null;
    public static TemperatureSync getInstance() {
        if (instance == null) {
            instance = new TemperatureSync();
        }

        return instance;
    }

    /**
     * 删除本地标记为删除的数据，并获取所有删除数据号，并通知远端删除对应ID数据
     * */
    private void delete(){
        // Only rows that already have a server Id are matched, so a DELETED row that was never
        // uploaded is not sent here.
        List<Temperature> delList = TemperatureMapper.dbOperator().findWhere(TemperatureDao.Properties.Opt.eq(SyncOpt.DELETED), TemperatureDao.Properties.Id.isNotNull());
        for (Temperature data: delList)
        {
            BaseProtocol baseProtocol = ServiceProvider.getTemperatureService().delete(data.getId());
            // On a null or failed response the row stays marked DELETED and is retried on the next
            // sync.
            if (baseProtocol!=null && baseProtocol.isSuccess())
            {
                TemperatureMapper.dbOperator().delete(data);
            }
        }
    }

    private void update(){
        // Rows with opt UPDATED that match Id.isNotNull() are sent one at a time. Only confirmed rows
        // become SYNCED; the others stay UPDATED for the next sync.
        List<Temperature> modifiedList = TemperatureMapper.dbOperator().findWhere(TemperatureDao.Properties.Opt.eq(SyncOpt.UPDATED), TemperatureDao.Properties.Id.isNotNull());
        for (Temperature temperature: modifiedList)
        {
            // Each edited row is a separate server call, and a failure on one row does not stop
            // the loop.
            BaseProtocol baseProtocol = ServiceProvider.getTemperatureService().update(temperature);
            if (baseProtocol!=null && baseProtocol.isSuccess())
            {
                temperature.setOpt(SyncOpt.SYNCED);
                TemperatureMapper.dbOperator().update(temperature);
            }
        }
    }

    /**
     * 推送本地数据到远端，改变本地数据状态 和id
     */
    public final void pushLocal(){
        // A null Id marks a row the server has not yet given an Id to.
        List<Temperature> modifiedList = TemperatureMapper.dbOperator().findWhere(TemperatureDao.Properties.Id.isNull());
        // With no new rows, no JSON is built and no server call is made.
        if (modifiedList!=null && modifiedList.size()>0)
        {
            Gson g = new Gson();
            String jsonStr = g.toJson(modifiedList);
            AppLog.debug("本地数据:"+jsonStr);
            TemperatureListP temperatureListP = ServiceProvider.getTemperatureService().createBatch(jsonStr);
            if (temperatureListP==null || !temperatureListP.isSuccess())
            {
                AppLog.debug("同步数据失败");
                return;
            }
            List<Temperature> dataList = temperatureListP.getList();
            // Ids are copied by position, so the i-th returned item is taken as the server copy of
            // the i-th uploaded row. For example, two uploaded rows get the Ids of returned items
            // 0 and 1 and are marked SYNCED.
            for (int i = 0; i<modifiedList.size();i++)
            {
                Temperature data = modifiedList.get(i);
                data.setId(dataList.get(i).getId());
                data.setOpt(SyncOpt.SYNCED);
                TemperatureMapper.dbOperator().update(data);
            }
        }
    }

    /**
     * 上传本地新数据，成功后用云端返回的数据替换该用户的本地数据
     */
    public boolean replaceFromServer(BaseUser user){
        // Edits not yet sent go up first, so the server copies that replace them carry them.
        update();
        DbOperator dbOperator = TemperatureMapper.dbOperator();
        // The upload is made even when no new rows exist, in which case Gson sends an empty JSON
        // array.
        List<Temperature> localData = dbOperator.findWhere(TemperatureDao.Properties.Id.isNull());
        Gson g = new Gson();
        String jsonStr = g.toJson(localData);
        AppLog.debug("体温 本地数据:"+jsonStr);
        TemperatureListP temperatureListP = ServiceProvider.getTemperatureService().fetchTemperatureList(jsonStr);
        if (temperatureListP==null || !temperatureListP.isSuccess())
        {
            AppLog.debug("同步数据失败");
            return false;
        }

        // Local rows are cleared only after the server accepts the upload. This removes the user's
        // rows and those matching Id.isNull(). An empty server list leaves none.
        TemperatureMapper.dbOperator().deleteWhereOr(TemperatureDao.Properties.UserId.eq(user.getId()), TemperatureDao.Properties.Id.isNull());
        List<Temperature> serverList = temperatureListP.getList();
        // A null or empty server list inserts nothing, and the method still returns true.
        if (serverList!=null && serverList.size()>0) {
            TemperatureMapper.dbOperator().create(serverList);
        }
        return true;
    }

    public void startSync(){
        // When logged out, no network call is made; only DELETED rows are removed locally, and no
        // thread is started.
        if (!BaseRuntimeData.getInstance().isLogin())
        {
            AppLog.debug("未登录 不给同步云端，删除本地体温记录");
            TemperatureMapper.dbOperator().deleteWhere(TemperatureDao.Properties.Opt.eq(SyncOpt.DELETED));
            return;
        }
        // Network calls run on a fresh thread so the caller is not blocked.
        new Thread(new Runnable() {
            @Override
            public void run() {
                syncAll();
            }
        }).start();

    }

    public final void syncAll(){
        // Pushing first gives new rows an Id and marks them SYNCED, so update does not send them
        // again. update and delete only pick rows that already have an Id.
        pushLocal();
        update();
        delete();
        // Posted after all three steps return, whether or not their server calls succeeded.
        EventBus.getInstance().post(4);
    }


}
