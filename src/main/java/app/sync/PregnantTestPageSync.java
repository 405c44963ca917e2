/*
 * Keeps the local pregnancy-test-strip table in step with the server, using each row's Id and Opt
 * fields as its sync state: a null Id means the row has not been uploaded, and Opt DELETED marks a
 * row waiting for a remote delete. When the user is logged in, startSync runs syncAll on a new
 * thread. syncAll uploads new rows, then sends deletions, then posts event 4 on the EventBus.
 * SyncManager.syncAll calls replaceFromServer instead, which uploads new rows and, on success,
 * swaps the user's local rows for the server's list.
 */
package app.sync;

import app.service.ServiceProvider;
import com.app.dao.mapper.PregnantTestPageMapper;
import com.app.dao.module.PregnantTestPage;
import com.app.dao.module.PregnantTestPageDao;
import com.app.module.BaseProtocol;
import com.app.module.BaseRuntimeData;
import com.app.module.protocol.PregnantTestPageListP;
import com.app.module.protocol.bean.BaseUser;
import com.google.gson.Gson;
import db.DbOperator;
import app.util.AppLog;
import util.SyncOpt;
import event.EventBus;

import java.util.List;

public class PregnantTestPageSync {
    /**
     * Lazily created shared instance: getInstance builds it when it is null and returns that same
     * object on later calls.
     */
    public static PregnantTestPageSync instance = null;
    public static PregnantTestPageSync getInstance() {
        if (instance == null) {
            instance = new PregnantTestPageSync();
        }

        return instance;
    }

    /**
     * 删除本地标记为删除的数据，并获取所有删除数据号，并通知远端删除对应ID数据
     * */
    private void delete(){
        // Only rows that already have a server Id are matched, so a DELETED row that was never
        // uploaded is not sent here.
        List<PregnantTestPage> delList = PregnantTestPageMapper.dbOperator().findWhere(PregnantTestPageDao.Properties.Opt.eq(SyncOpt.DELETED), PregnantTestPageDao.Properties.Id.isNotNull());
        for (PregnantTestPage data: delList)
        {
            BaseProtocol baseProtocol = ServiceProvider.getPregnantTestService().delete(data.getId());
            // On a null or failed response the local row stays marked DELETED, so the next sync
            // tries it again.
            if (baseProtocol!=null && baseProtocol.isSuccess())
            {
                PregnantTestPageMapper.dbOperator().delete(data);
            }
        }
    }

    /**
     * 推送本地数据到远端，改变本地数据状态 和id
     */
    public final void pushLocal(){
        // A null Id marks a row the server has not yet given an Id to.
        List<PregnantTestPage> modifiedList = PregnantTestPageMapper.dbOperator().findWhere(PregnantTestPageDao.Properties.Id.isNull());
        Gson g = new Gson();
        String jsonStr = g.toJson(modifiedList);
        // With no new rows, no server call is made and nothing changes.
        if (modifiedList!=null && modifiedList.size()>0)
        {
            AppLog.debug("本地数据:"+jsonStr);
            PregnantTestPageListP pageListP = ServiceProvider.getPregnantTestService().createBatch(jsonStr);
            if (pageListP==null || !pageListP.isSuccess())
            {
                AppLog.debug("同步数据失败");
                return;
            }
            List<PregnantTestPage> dataList = pageListP.getList();
            // Ids are copied by position, so the i-th returned item is taken as the server copy of
            // the i-th uploaded row. For example, three uploaded rows get the Ids of returned
            // items 0, 1 and 2, and each row is then marked SYNCED.
            for (int i = 0; i<modifiedList.size();i++)
            {
                PregnantTestPage data = modifiedList.get(i);
                data.setId(dataList.get(i).getId());
                data.setOpt(SyncOpt.SYNCED);
                PregnantTestPageMapper.dbOperator().update(data);
            }
        }
    }

    /**
     * 上传本地新数据，成功后用云端返回的数据替换该用户的本地数据
     */
    public boolean replaceFromServer(BaseUser user){
        DbOperator dbOperator = PregnantTestPageMapper.dbOperator();
        // Unlike pushLocal, this upload is made even when no new rows exist, in which case Gson
        // sends an empty JSON array.
        List<PregnantTestPage> localData = dbOperator.findWhere(PregnantTestPageDao.Properties.Id.isNull());
        Gson g = new Gson();
        String jsonStr = g.toJson(localData);
        AppLog.debug("早孕试纸 本地数据:" + jsonStr);
        PregnantTestPageListP pageListP = ServiceProvider.getPregnantTestService().fetchPregnantTestList(jsonStr);
        if (pageListP == null || !pageListP.isSuccess()) {
            AppLog.debug("同步数据失败");
            return false;
        }

        // Local rows are cleared only after the server accepts the upload, so a failed call keeps
        // them. This removes the user's rows and those matching Id.isNull(). An empty server list
        // leaves none.
        PregnantTestPageMapper.dbOperator().deleteWhereOr(PregnantTestPageDao.Properties.UserId.eq(user.getId()), PregnantTestPageDao.Properties.Id.isNull());
        List<PregnantTestPage> serverList = pageListP.getList();
        // A null or empty server list inserts nothing, and the method still reports success.
        if (serverList != null && serverList.size() > 0) {
            PregnantTestPageMapper.dbOperator().create(serverList);
        }
        return true;
    }

    public void startSync(){
        // When logged out, no network call is made; only rows marked DELETED are removed locally,
        // and no thread is started.
        if (!BaseRuntimeData.getInstance().isLogin())
        {
            AppLog.debug("未登录 不给同步云端，删除本地早孕试纸记录");
            PregnantTestPageMapper.dbOperator().deleteWhere(PregnantTestPageDao.Properties.Opt.eq(SyncOpt.DELETED));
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
        // Pushing first gives new rows an Id, while delete only picks rows that already have one.
        pushLocal();
        delete();
        // Posted after both steps return, whether or not their server calls succeeded.
        EventBus.getInstance().post(4);
    }


}
