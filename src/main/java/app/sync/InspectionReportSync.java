/*
 * Syncs inspection reports between the local database and the server. loadReports gathers unsynced
 * (null id) reports; where a report's image is a local path, it uploads the file first and swaps
 * in the returned URL. startSync runs on a background thread only when logged in. uploadLocal
 * sends new reports as one batch and copies the server ids back by position. delete then removes
 * server copies of reports marked DELETE, and event 4 is posted. syncFromCloud instead replaces
 * the user's local rows with the server list after a successful fetch.
 */
package app.sync;

import com.app.dao.mapper.InspectionReportMapper;
import com.app.dao.module.InspectionReport;
import com.app.dao.module.InspectionReportDao;
import com.app.module.BaseProtocol;
import com.app.module.BaseRuntimeData;
import com.app.module.protocol.InspectionReportListP;
import com.app.module.protocol.bean.BaseUser;
import com.google.gson.Gson;

import java.util.List;

import app.service.ServiceProvider;

import db.DbOperator;

import util.AppUtils;

import app.util.AppLog;
import util.SyncOpt;

import org.greenrobot.eventbus.EventBus;

/**
 * 同步检查报告数据
 */
public class InspectionReportSync {

	public static InspectionReportSync instance;

	public static InspectionReportSync getInstance() {
		if (instance == null) {
			instance = new InspectionReportSync();
		}
		return instance;
	}


	/**
	 * 添加新增的 体检报告数据
	 */
	public final void uploadLocal() {
		// loadReports blocks on image uploads, so this runs from the background thread started by
		// startSync.
		List<InspectionReport> list = loadReports();
		String str = new Gson().toJson(list);
		if(list==null || list.size()<=0){
			return;
		}
		AppLog.d("本地数据:" + str);
		InspectionReportListP protocol = ServiceProvider.getInspectionReportService().createBatch(str);
		if (protocol != null && protocol.isSuccess()) {//添加成功
			List<InspectionReport> serverList = protocol.getList();
			// Pairs records by index, relying on the server returning them in the same order as
			// sent: the first report sent takes the first returned id.
			for (int i = 0; i < list.size(); i++) {
				InspectionReport report = list.get(i);
				report.setId(serverList.get(i).getId());
				report.setOpt(SyncOpt.SYNCED);
				InspectionReportMapper.dbOperator().update(report);
			}
		}else{
			AppLog.d("同步数据失败");
		}
	}

	/**
	 * 加载数据库中的数据
	 * @return
	 */
	public final List<InspectionReport> loadReports(){
		List<InspectionReport> list = InspectionReportMapper.dbOperator().findWhere(InspectionReportDao.Properties.Id.isNull());
		for (InspectionReport report:list) {
			String imageUrl = report.getImageUrl();
			// Only local paths are uploaded; remote URLs are kept as they are. The new URL is set
			// on the in-memory object and reaches the database through the later update in
			// uploadLocal.
			if (AppUtils.isLocalPath(imageUrl)) {//先上传图片，再替换图片地址
				imageUrl=ServiceProvider.getAppService().uploadFileSync(imageUrl,"inspectionReport");
				report.setImageUrl(imageUrl);
			}
		}
		return list;
	}


	/**
	 * 同步体检报告数据 从服务器到本地
	 *
	 * @param baseUser
	 */
	public boolean syncFromCloud(BaseUser baseUser) {
		List<InspectionReport> list=loadReports();
		String str = new Gson().toJson(list);
		AppLog.d("检查报告 本地数据:" + str);
		InspectionReportListP protocol = ServiceProvider.getInspectionReportService().fetchInspectionReportList(str);
		if (protocol != null && protocol.isSuccess()) {
			// Runs only after success. Removes this user's rows and rows matching the Id.isNull()
			// filter.
			InspectionReportMapper.dbOperator().deleteWhereOr(InspectionReportDao.Properties.UserId.eq(baseUser.getId()), InspectionReportDao.Properties.Id.isNull());
			List<InspectionReport> serverList = protocol.getList();
			if (serverList != null && serverList.size() > 0) {
				InspectionReportMapper.dbOperator().create(serverList);//保存到数据库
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
		// While logged out, reports marked DELETE are removed locally without any server call.
		if (!BaseRuntimeData.getInstance().isLogin()) {
			AppLog.d("未登录 不给同步云端，删除本地检查报告记录");
			InspectionReportMapper.dbOperator().deleteWhere(InspectionReportDao.Properties.Opt.eq(SyncOpt.DELETE));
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
		// Upload runs before delete. Event 4 is posted whatever either step did.
		uploadLocal();
		delete();
		EventBus.getDefault().post(4);
	}

	/**
	 * 删除云端数据
	 */
	private void delete() {
		DbOperator<InspectionReport> dbOperator=InspectionReportMapper.dbOperator();
		// Only reports that already have a server id are deleted remotely.
		List<InspectionReport> list = dbOperator.findWhere(InspectionReportDao.Properties.Opt.eq(SyncOpt.DELETE), InspectionReportDao.Properties.Id.isNotNull());
		for (InspectionReport report:list) {
			BaseProtocol protocol = ServiceProvider.getInspectionReportService().delete(report.getId());
			// On failure, the row stays marked DELETE and is tried again on the next sync.
			if (protocol != null && protocol.isSuccess()) {
				InspectionReportMapper.dbOperator().delete(report);
			}
		}
	}

}
