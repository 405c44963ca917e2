/*
 * Syncs intimacy records between the local database and the server. uploadLocal sends every
 * unsynced (null id) record as one JSON batch, then writes the server ids back and marks the
 * records SYNCED. delete removes server copies of records marked DELETE and drops the local rows
 * once the server confirms. startSync runs both steps on a new thread when logged in and then
 * posts event 4. syncFromCloud uploads unsynced records, and on success replaces the user's local
 * rows with the full server list.
 */
package app.sync;

import com.app.dao.mapper.MakeLoveMapper;
import com.app.dao.module.MakeLove;
import com.app.dao.module.MakeLoveDao;
import com.app.module.BaseProtocol;
import com.app.module.BaseRuntimeData;
import com.app.module.protocol.MakeLoveListP;
import com.app.module.protocol.bean.BaseUser;
import com.google.gson.Gson;

import java.util.List;

import app.service.ServiceProvider;

import db.DbOperator;

import app.util.AppLog;
import util.SyncOpt;

import org.greenrobot.eventbus.EventBus;

/**
 * 同步爱爱记录
 */
public class MakeLoveSync {

	public static MakeLoveSync instance;

	public static MakeLoveSync getInstance() {
		if (instance == null) {
			instance = new MakeLoveSync();
		}
		return instance;
	}


	/**
	 * 上传本地新增的爱爱记录
	 */
	public final void uploadLocal() {
		// Declared without a type parameter, so the result is assigned to a typed List without a
		// cast.
		DbOperator dbOperator=MakeLoveMapper.dbOperator();
		// Every row matching the Id.isNull() filter is uploaded. A null or empty result returns without
		// a network call.
		List<MakeLove> makeLoveList = dbOperator.findWhere(MakeLoveDao.Properties.Id.isNull());
		String str = new Gson().toJson(makeLoveList);
		if(makeLoveList==null || makeLoveList.size()<=0){
			return;
		}
		AppLog.d("本地数据:" + str);
		// One network call creates all the new records on the server and returns them in a list.
		MakeLoveListP protocol = ServiceProvider.getMakeLoveService().createBatch(str);
		if (protocol != null && protocol.isSuccess()) {//添加成功
			List<MakeLove> serverList = protocol.getList();
			// The i-th returned id goes to the i-th record sent. For example, if two records are
			// sent, the second record takes the second returned id.
			for (int i = 0; i < makeLoveList.size(); i++) {
				MakeLove makeLove = makeLoveList.get(i);
				makeLove.setId(serverList.get(i).getId());
				makeLove.setOpt(SyncOpt.SYNCED);
				MakeLoveMapper.dbOperator().update(makeLove);
			}
		}else{
			AppLog.d("同步数据失败");
		}
	}


	/**
	 * 同步爱爱记录数据 从服务器到本地 本地添加的会，全部同步上去
	 * 同步爱爱记录数据 从服务器到本地
	 *
	 * @param baseUser
	 */
	public boolean syncFromCloud(BaseUser baseUser) {
		DbOperator<MakeLove> dbOperator=MakeLoveMapper.dbOperator();
		List<MakeLove> list = dbOperator.findWhere(MakeLoveDao.Properties.Id.isNull());
		String str = new Gson().toJson(list);
		AppLog.d("做爱记录 本地数据:" + str);
		// The server takes the unsynced records and answers with the user's complete list.
		MakeLoveListP protocol = ServiceProvider.getMakeLoveService().fetchMakeLoveList(str);
		if (protocol != null && protocol.isSuccess()) {
			// Removes this user's rows and rows matching the Id.isNull() filter before storing the
			// server list.
			MakeLoveMapper.dbOperator().deleteWhereOr(MakeLoveDao.Properties.UserId.eq(baseUser.getId()), MakeLoveDao.Properties.Id.isNull());
			List<MakeLove> serverList = protocol.getList();
			if (serverList != null && serverList.size() > 0) {
				MakeLoveMapper.dbOperator().create(serverList);//保存到数据库
			}
			return true;
		} else {
			AppLog.d("同步数据失败");
		}
		return false;
	}


	/**
	 * 从本地同步数据到服务器
	 */
	public void startSync() {
		// While logged out, records marked DELETE are dropped locally only.
		if (!BaseRuntimeData.getInstance().isLogin()) {
			AppLog.d("未登录 不给同步云端，删除本地爱爱记录");
			MakeLoveMapper.dbOperator().deleteWhere(MakeLoveDao.Properties.Opt.eq(SyncOpt.DELETE));
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				syncAll();
			}
		}).start();
	}

	/****
	 * 进行同步
	 *
	 */
	public final void syncAll() {
		// Upload runs before delete. Event 4 is posted regardless of failures.
		uploadLocal();
		delete();
		EventBus.getDefault().post(4);
	}

	/**
	 * 删除云端数据
	 */
	private void delete() {
		DbOperator<MakeLove> dbOperator=MakeLoveMapper.dbOperator();
		// Records marked DELETE that have no server id are not sent to the server here.
		List<MakeLove> makeLoveList = dbOperator.findWhere(MakeLoveDao.Properties.Opt.eq(SyncOpt.DELETE), MakeLoveDao.Properties.Id.isNotNull());
		for (MakeLove makeLove:makeLoveList) {
			BaseProtocol protocol = ServiceProvider.getMakeLoveService().delete(makeLove.getId());
			// A failed delete keeps the local row, so it is retried on the next sync.
			if (protocol != null && protocol.isSuccess()) {
				MakeLoveMapper.dbOperator().delete(makeLove);
			}
		}
	}


}
