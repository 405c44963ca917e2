/*
 * Rebuilds the user's local custom records from the server in one round trip. Records never synced
 * (null id) are uploaded as JSON. On success, the user's rows and every unsynced row are deleted
 * and replaced with the returned list. A failed call leaves local data untouched and returns
 * false. The singleton is created lazily on first access.
 */
package app.sync;

import com.app.dao.mapper.CustomRecordMapper;
import com.app.dao.module.CustomRecord;
import com.app.dao.module.CustomRecordDao;
import com.app.module.protocol.CustomRecordListP;
import com.app.module.protocol.bean.BaseUser;
import com.google.gson.Gson;

import java.util.List;

import app.service.ServiceProvider;

import db.DbOperator;
import app.dao.db.QueryCallback;

import org.greenrobot.greendao.query.QueryBuilder;

import app.util.AppLog;

/**
 * 自定义的记录项同步
 */
public class CustomRecordSync {

	public static CustomRecordSync instance;

	public static CustomRecordSync getInstance() {
		if (instance == null) {
			instance = new CustomRecordSync();
		}
		return instance;
	}


	/**
	 * 同步自定义记录项数据   所有数据都是双向：上传本地，服务器返回最新数据，用最新数据重置本地数据
	 * @param baseUser
	 */
	public boolean syncCustomRecords(final BaseUser baseUser) {
		// Sends the records matching the Id.isNull() filter. With none, or a null result, an empty
		// string is sent instead of "[]".
		DbOperator<CustomRecord> dbOperator=CustomRecordMapper.dbOperator();
		// The query is built through a QueryCallback that adds a single null-id condition to the
		// builder.
		List<CustomRecord> recordList = dbOperator.findBy(new QueryCallback(){

			@Override
			public void build(QueryBuilder builder) {
				builder.where(CustomRecordDao.Properties.Id.isNull());
			}

		});
		String str = "";
		Gson gson = new Gson();
		if (recordList != null && !recordList.isEmpty()) {
			str = gson.toJson(recordList);
		}
		AppLog.d("自定义记录项 本地数据:" + str);
		// 上传本地数据，并拉取最新数据
		final CustomRecordListP protocol = ServiceProvider.getCustomRecordService().getCustomRecordList(str);
		if (protocol == null || !protocol.isSuccess()) {
			AppLog.d("同步数据失败");
			return false;
		}
		//删除本地旧有数据

		CustomRecordMapper.dbOperator().delete(new QueryCallback(){

			@Override
			public void build(QueryBuilder builder) {
				// The or-condition also removes the unsynced rows just uploaded, so only the
				// server's copies of them remain.
				builder.whereOr(CustomRecordDao.Properties.UserId.eq(baseUser.getId()), CustomRecordDao.Properties.Id.isNull());
			}

		});



		// 服务器上返回最新数据
		List<CustomRecord> serverList = protocol.getList();
		// A success with a null or empty list leaves no local custom records for this user, yet
		// still returns true.
		if (serverList != null && serverList.size() > 0) {
			// 重置本地数据
			CustomRecordMapper.dbOperator().create(serverList);
		}
		return true;
	}


}
