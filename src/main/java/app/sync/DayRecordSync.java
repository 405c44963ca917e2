package app.sync;

import com.app.dao.mapper.DayRecordMapper;
import com.app.dao.module.DayRecord;
import com.app.dao.module.DayRecordDao;
import com.app.module.BaseProtocol;
import com.app.module.BaseRuntimeData;
import com.app.module.protocol.DayRecordListP;
import com.app.module.protocol.bean.BaseUser;
import com.google.gson.Gson;

import java.util.List;

import app.service.ServiceProvider;

import db.DbOperator;

import app.util.AppLog;
import util.SyncOpt;

import org.greenrobot.eventbus.EventBus;

/**
 * 同步每天记录
 */
public class DayRecordSync {

	public static DayRecordSync instance;

	public static DayRecordSync getInstance() {
		if (instance == null) {
			instance = new DayRecordSync();
		}
		return instance;
	}


	/**
	 * 同步每天记录数据   所有数据都是双向：上传本地，服务器返回最新数据，用最新数据重置本地数据
	 * @param baseUser
	 */
	public boolean syncFromCloud(BaseUser baseUser) {
		// Local rows are replaced only after the server call succeeds. On failure local data stays
		// and false is returned. Edits not yet sent go up first, so the server copies keep them.
		update();
		DbOperator<DayRecord> dbOperator=DayRecordMapper.dbOperator();
		List<DayRecord> dayRecordList = dbOperator.findWhere(DayRecordDao.Properties.Id.isNull());
		String str = new Gson().toJson(dayRecordList);
		AppLog.d("当天记录 本地数据:" + str);
		// 上传本地数据，并拉取最新数据
		final DayRecordListP protocol = ServiceProvider.getDayRecordService().fetchDayRecordList(str);
		if (protocol == null || !protocol.isSuccess()) {
			AppLog.d("同步数据失败");
			return false;
		}
		//删除本地旧有数据
		DayRecordMapper.dbOperator().deleteWhereOr(DayRecordDao.Properties.UserId.eq(baseUser.getId()), DayRecordDao.Properties.Id.isNull());
		// 服务器上返回最新数据
		List<DayRecord> serverList = protocol.getList();
		if (serverList != null && serverList.size() > 0) {
			// 重置本地数据
			DayRecordMapper.dbOperator().create(serverList);
		}
		return true;
	}

	/**
	 *开始同步数据
	 */
	public void startSync() {
		// Logged out: returns without any local cleanup.
		if (!BaseRuntimeData.getInstance().isLogin()) {
			return;
		}
		//开启线程处理同步
		new Thread(new Runnable() {

			@Override
			public void run() {
				syncAll();
			}
		}).start();
	}


	/**
	 *进行所有同步
	 *
	 */
	public final void syncAll() {
		// There is no separate delete pass. Empty records are deleted inside update().
		uploadLocal();
		update();
		EventBus.getDefault().post(4);
	}

	/**
	 * 删除云端数据
	 *
	 * @param record
	 *            要删除的数据
	 */
	private void delete(DayRecord record) {
		// The local row is removed, and EventBus.getDefault().post(5) fired, only when the server confirms the
		// delete.
		BaseProtocol protocol = ServiceProvider.getDayRecordService().delete(record.getId());
		if (protocol != null && protocol.isSuccess()) {//删除成功
			DayRecordMapper.dbOperator().delete(record);
			EventBus.getDefault().post(5);
		}
	}


	/**
	 * 更新或删除云端数据
	 */
	private boolean update() {
		// Covers rows marked UPDATE that match the Id.isNotNull() filter. An empty record is deleted on
		// the server instead of updated. Always returns true, even when calls fail.
		DbOperator<DayRecord> dbOperator=DayRecordMapper.dbOperator();
		List<DayRecord> dayRecordList = dbOperator.findWhere(DayRecordDao.Properties.Opt.eq(SyncOpt.UPDATE), DayRecordDao.Properties.Id.isNotNull());
		for (DayRecord record:dayRecordList) {
			if (record.isEmpty()) {
				AppLog.d("删除记录" + record.toString());
				delete(record);//删除云端数据
				continue;
			}
			AppLog.d("更新:" + record.toString());
			BaseProtocol protocol = ServiceProvider.getDayRecordService().update(record);
			if (protocol != null && protocol.isSuccess()) {// 更新成功
				record.setOpt(SyncOpt.SYNCED);
				DayRecordMapper.dbOperator().update(record);
			}
		}
		return true;
	}

	/**
	 * 从本地同步日常数据
	 */
	public final boolean uploadLocal() {
		DbOperator<DayRecord> dbOperator=DayRecordMapper.dbOperator();
		List<DayRecord> list = dbOperator.findWhere(DayRecordDao.Properties.Id.isNull());
		AppLog.d("本地未更新数据 size:" + list.size());
		// Walks backwards so removing index i never shifts an unvisited element. For sizes 3 with
		// index 1 empty, index 2 was already checked.
		for (int i = list.size() - 1; i >= 0; i--) {
			if (list.get(i).isEmpty()) {
				//空记录不上传给服务器
				list.remove(i);
			}
		}
		if (list.size() == 0) {
			AppLog.d("没有需要同步到服务器的数据");
			return false;
		}
		String str = new Gson().toJson(list);
		AppLog.d("本地数据:" + str);
		DayRecordListP protocol = ServiceProvider.getDayRecordService().createBatch(str);
		if (protocol != null && protocol.isSuccess()) {
			List<DayRecord> serverList = protocol.getList();
			// An empty reply leaves all records unsynced, so they are sent again next time.
			if (serverList == null || serverList.size() == 0) {
				AppLog.d("同步数据失败，可能用户点击太快");
				return false;
			}
			// Matched by position with the upload order. A null entry leaves that record unsynced
			// for a retry.
			for (int i = 0; i < list.size(); i++) {
				DayRecord dayRecord = list.get(i);
				if(serverList.get(i) != null) {
					dayRecord.setId(serverList.get(i).getId());
					dayRecord.setOpt(SyncOpt.SYNCED);
					AppLog.d("上传服务器成功:" + dayRecord.toString());
					DayRecordMapper.dbOperator().update(dayRecord);
					EventBus.getDefault().post(5);
				}
			}
			return true;
		} else {
			AppLog.d("同步数据失败");
			return false;
		}

	}
}
