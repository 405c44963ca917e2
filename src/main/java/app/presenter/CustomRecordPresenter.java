/*
 * Manages the user's custom record list. loadCustomRecords reads it through AppUtils.queryList,
 * filtered by user id. syncCustomRecords either sends the list to the server as JSON or goes
 * straight to saving. saveCustomRecords writes the in-memory list back as the user's complete
 * stored set. Sync and save share customRecords: a successful sync replaces its contents with the
 * server's list and then saves.
 */
package app.presenter;

import android.content.Context;

import com.app.dao.mapper.CustomRecordMapper;
import com.app.dao.module.CustomRecord;
import com.app.dao.module.CustomRecordDao;
import com.app.module.protocol.CustomRecordListP;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import base.BasePresenter;
import base.BaseView;
import callback.ResultCallback;
import util.AppUtils;
import app.dao.db.QueryCallback;
import org.greenrobot.greendao.query.QueryBuilder;
import app.service.CustomRecordService;
import app.service.ServiceProvider;
import view.CustomRecordView;

public class CustomRecordPresenter extends BasePresenter {

    public CustomRecordView view;
    public List<CustomRecord> customRecords;
    public CustomRecordService customRecordService;

    public CustomRecordPresenter(CustomRecordView view) {
        this.view = view;
        customRecords = new ArrayList<CustomRecord>();
        customRecordService = ServiceProvider.getCustomRecordService();
    }


    @Override
    public BaseView getView() {
        return view;
    }

    public CustomRecord getCustomRecord(int position){
        return customRecords.get(position);
    }

    public List<CustomRecord> getCustomRecords() {
        return customRecords;
    }

    public void loadCustomRecords(Context context){
        // The id is read once, so the query filter and the queryList call use the same user.
        final String userId = getUser().getId();
        customRecords = AppUtils.queryList(context,new QueryCallback() {

            @Override
            public void build(QueryBuilder qb) {
                qb.where(CustomRecordDao.Properties.UserId.eq(userId));
            }
        },userId);
        view.showEmpty(customRecords.isEmpty());
    }

    public void showMessage(int resId){
        view.showMessage(resId);
    }


    public void syncCustomRecords(){
        if(isSyncEnabled()){
            // Serializes the whole in-memory list, including any edits made to it since
            // loadCustomRecords.
            String customRecordsJson = new Gson().toJson(customRecords);
            customRecordService.createBatch(customRecordsJson, new ResultCallback<CustomRecordListP>() {
                @Override
                public void onResult(CustomRecordListP result) {
                    if(checkResponse(result)){
                        if(result.isSuccess()){
                            // clear and addAll keep the same list object, so references obtained
                            // from getCustomRecords see the server's records.
                            getCustomRecords().clear();
                            getCustomRecords().addAll(result.getList());
                            saveCustomRecords();
                        }else{
                            // On failure nothing is saved and the local table keeps its previous
                            // rows.
                            view.showError(result.getErrorReason());
                        }
                    }
                }
            });
        }
        else{
            saveCustomRecords();
        }
    }

    public void saveCustomRecords(){
        // Every stored row of the user is deleted before the insert, so records dropped from the
        // list also disappear from the database.
        CustomRecordMapper.dbOperator().deleteWhere(CustomRecordDao.Properties.UserId.eq(getUser().getId()));
        for(CustomRecord customRecord:customRecords){
            // Clearing the local id makes create insert each record as a new row, instead of
            // reusing keys of the rows just deleted.
            customRecord.setLocalId(null);
        }
        CustomRecordMapper.dbOperator().create(customRecords);
        view.onSaved();
    }
}
