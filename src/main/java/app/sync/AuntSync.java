package app.sync;

import android.text.TextUtils;

import app.service.ServiceProvider;

import com.app.dao.mapper.AuntMapper;
import com.app.dao.module.Aunt;
import com.app.dao.module.AuntDao;
import com.app.module.BaseProtocol;
import com.app.module.BaseRuntimeData;
import com.app.module.protocol.AuntListP;
import com.app.module.protocol.bean.BaseUser;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import db.DbOperator;

import app.util.AppLog;
import app.util.DateFormatUtils;
import util.SyncOpt;

import org.greenrobot.eventbus.EventBus;

/**
 * 同步大姨妈数据
 */
public class AuntSync {


	public static AuntSync instance;

	/**
	 * Lazily created on first call.
	 */
	public static AuntSync getInstance() {
		if (instance == null) {
			instance = new AuntSync();
		}
		return instance;
	}


	/**
	 * 添加新增的 阿姨妈数据
	 */
	public final void uploadNewRecords(List<Aunt> auntList) {
		// A null list is logged and skipped. A list with no unsynced records returns without a
		// network call.
		if(auntList==null){
			AppLog.d("不需要添加");
			return;
		}
		List<Aunt> list = new ArrayList<>();
		for (Aunt aunt : auntList) {
			// Only records with an empty id are uploaded.
			if(TextUtils.isEmpty(aunt.getId())){//id为空，代表本地没有同步到服务器
				list.add(aunt);
			}
		}
		if (list.size() <= 0){
			return;
		}
		String str = new Gson().toJson(list);
		AppLog.d("本地数据:" + str);
		AuntListP protocol = ServiceProvider.getAuntService().createBatch(str);
		if (protocol != null && protocol.isSuccess()) {//添加成功
			List<Aunt> auntServerList = protocol.getList();
			// Server ids are matched by position, so the reply must list records in the order sent
			// and be at least as long. On failure nothing is updated and the same records are
			// picked up again next time.
			for (int i = 0; i < list.size(); i++) {
				Aunt aunt = list.get(i);
				aunt.setId(auntServerList.get(i).getId());
				aunt.setOpt(SyncOpt.SYNCED);
				AuntMapper.dbOperator().update(aunt);
			}
		}else{
			AppLog.d("同步数据失败");
		}
	}


	/**
	 * 同步大姨妈数据 从服务器到本地
	 *
	 * @param baseUser
	 */
	public boolean syncFromCloud(BaseUser baseUser) {
		// Local rows are deleted only after the server call succeeds, so a failed call keeps local
		// data and returns false. Edits not yet sent go up first, so the server copies keep them.
		update();
		DbOperator<Aunt> dbOperator=AuntMapper.dbOperator();
		List<Aunt> list = dbOperator.findWhere(AuntDao.Properties.Id.isNull());
		String str = new Gson().toJson(list);
		log("登录后开始同步，本地大姨妈记录:" + list.size());
		AppLog.d("大姨妈 本地数据:" + str);
		AuntListP protocol = ServiceProvider.getAuntService().fetchAuntList(str);
		if (protocol != null && protocol.isSuccess()) {
			// Removes every row of this user plus every row matching the Id.isNull() filter, then
			// stores the server list in their place.
			AuntMapper.dbOperator().deleteWhereOr(AuntDao.Properties.UserId.eq(baseUser.getId()), AuntDao.Properties.Id.isNull());
			// A success without a list counts as an empty list.
			List<Aunt> serverList = protocol.getList() != null ? protocol.getList() : new ArrayList<Aunt>();
			log("服务器同步完成，返回大姨妈记录:" + serverList.size());
			AppLog.d("所有大姨妈记录:" + serverList.size());
			if (serverList.size() > 0) {
				for (Aunt aunt:serverList) {
					// Every stored server record gets today's day time.
					aunt.setDayTime(DateFormatUtils.currentDayTime());
				}
				AuntMapper.dbOperator().create(serverList);//保存到数据库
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
	public void startSync(final List<Aunt> list) {
		// Logged out: rows marked DELETE are removed locally only and nothing reaches the server.
		if (!BaseRuntimeData.getInstance().isLogin()) {
			AppLog.d("未登录 不给同步云端，删除本地大姨妈记录");
			AuntMapper.dbOperator().deleteWhere(AuntDao.Properties.Opt.eq(SyncOpt.DELETE));
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				performSync(list);
			}
		}).start();
	}

	/**
	 * A null list makes uploadNewRecords return at once, so only update and delete run.
	 */
	public void syncAll(){
		startSync(null);
	}

	/****
	 * 进行同步
	 *
	 */
	public final void performSync(List<Aunt> list) {
		// Upload runs first and update second, then delete. EventBus.getDefault().post(4) runs after all three,
		// whatever their outcome.
		uploadNewRecords(list);
		update();
		delete();
		EventBus.getDefault().post(4);
	}

	/**
	 * 删除云端数据
	 */
	private void delete() {
		DbOperator<Aunt> dbOperator=AuntMapper.dbOperator();
		List<Aunt> list = dbOperator.findWhere(AuntDao.Properties.Opt.eq(SyncOpt.DELETE), AuntDao.Properties.Id.isNotNull());
		for (Aunt aunt:list) {
			BaseProtocol protocol = ServiceProvider.getAuntService().delete(aunt.getId());
			// The local row is removed only after the server confirms, so failed deletes are
			// retried next sync.
			if (protocol != null && protocol.isSuccess()) {
				AuntMapper.dbOperator().delete(aunt);
			}
		}
	}


	/**
	 * 更新云端数据
	 */
	private void update() {
		DbOperator<Aunt> dbOperator=AuntMapper.dbOperator();
		List<Aunt> list = dbOperator.findWhere(AuntDao.Properties.Opt.eq(SyncOpt.UPDATE), AuntDao.Properties.Id.isNotNull());
		for (Aunt aunt:list) {
			BaseProtocol protocol = ServiceProvider.getAuntService().update(aunt);
			if (protocol != null && protocol.isSuccess()) {
				aunt.setOpt(SyncOpt.SYNCED);
				AuntMapper.dbOperator().update(aunt);
			}
		}
	}

	public void log(String content) {
		ServiceProvider.getAppService().logEvent(content);
	}

}
