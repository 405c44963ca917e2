/*
 * Backs the day detail screen for one selected day. loadDayRecord sets that day (dayTime) and then
 * reads or creates its DayRecord; the no-argument getters read the day's temperature, weight, test
 * paper and inspection report rows. The user's Aunt periods are held in memory to answer period
 * questions and to start, move or end periods. The constructor loads all Aunt rows and the
 * selected custom records. loadDayRecord must run before the day-bound getters and the habit,
 * rating and temperature savers. Updates to existing rows set their SyncOpt before the database
 * update, and the save paths then start the matching sync singleton.
 */
package app.presenter;

import android.content.Context;

import com.app.dao.mapper.AuntMapper;
import com.app.dao.mapper.DayRecordMapper;
import com.app.dao.mapper.InspectionReportMapper;
import com.app.dao.mapper.MakeLoveMapper;
import com.app.dao.mapper.PregnantTestPageMapper;
import com.app.dao.mapper.TemperatureMapper;
import com.app.dao.mapper.WeightMapper;
import com.app.dao.module.Aunt;
import com.app.dao.module.AuntDao;
import com.app.dao.module.CustomRecord;
import com.app.dao.module.CustomRecordDao;
import com.app.dao.module.DayRecord;
import com.app.dao.module.DayRecordDao;
import com.app.dao.module.InspectionReport;
import com.app.dao.module.InspectionReportDao;
import com.app.dao.module.MakeLove;
import com.app.dao.module.MakeLoveDao;
import com.app.dao.module.PregnantTestPage;
import com.app.dao.module.PregnantTestPageDao;
import com.app.dao.module.Temperature;
import com.app.dao.module.TemperatureDao;
import com.app.dao.module.Weight;
import com.app.dao.module.WeightDao;
import com.app.module.protocol.bean.BaseUser;
import com.tormeza.coming.R;
import com.tormeza.coming.view.MyRatingBar;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import base.BasePresenter;
import base.BaseView;
import util.AppUtils;
import app.prefs2.PreferenceStore;
import app.dao.db.QueryCallback;
import org.greenrobot.greendao.query.QueryBuilder;
import app.sync.AuntSync;
import app.sync.DayRecordSync;
import app.sync.TemperatureSync;
import app.enums.ContraceptiveType;
import app.util.AppLog;
import app.util.DateFormatUtils;
import util.SyncOpt;
import view.RecordView;

public class DayDetailPresenter extends BasePresenter {

    public RecordView view;
    public List<Aunt> aunts;
    /**
     * The day being shown. It stays 0 until loadDayRecord sets it, and every no-argument getter
     * and the temperature save and delete filter on it.
     */
    public long dayTime;
    public List<CustomRecord> customRecords;
    /**
     * The record for dayTime, loaded or created by loadDayRecord. saveHabits and onRatingChanged
     * write into it, so it must be loaded before they are called.
     */
    public DayRecord dayRecord;

    public DayDetailPresenter(Context context,RecordView view) {
        this.view = view;
        aunts = new ArrayList<Aunt>();
        customRecords = new ArrayList<CustomRecord>();
        // Aunts are loaded here because isAuntDay, getAuntStatus, shouldShowMarket and the find
        // methods read the list without loading it.
        loadAunts();
        loadCustomRecords(context);
    }

    public void loadCustomRecords(Context context){
        final String userId = getUser().getId();
        customRecords = AppUtils.queryList(context, new QueryCallback(){

            @Override
            public void build(QueryBuilder qb) {
                // Only records marked Selected are loaded, whereas CustomRecordPresenter loads all
                // of the user's records.
                qb.where(CustomRecordDao.Properties.UserId.eq(userId),CustomRecordDao.Properties.Selected.eq(true));
            }
        }, userId);

    }


    public long getDayTime() {
        return dayTime;
    }

    public InspectionReport getInspectionReport(){
        return InspectionReportMapper.dbOperator().findFirstWhere(InspectionReportDao.Properties.UserId.eq(getUser().getId()),InspectionReportDao.Properties.DayTime.eq(dayTime));
    }

    /**
     * Scans every period for the smallest and largest start time and returns {min, max}, or null
     * when there are none. With one period both slots hold it, and on equal start times the first
     * one seen is kept because the comparisons are strict.
     */
    public Aunt[] getAuntBounds() {
        if(aunts==null || aunts.size()==0){
            return null;
        }
        else{
            Aunt min = aunts.get(0);
            Aunt max = aunts.get(0);
            for(int i=0;i<aunts.size();i++){
                Aunt aunt = aunts.get(i);
                if(aunt.getStartTime()<min.getStartTime()){
                    min = aunt;
                }
                if(aunt.getStartTime()>max.getStartTime()){
                    max = aunt;
                }

            }
            return new Aunt[]{min,max};
        }
    }

    public List<Aunt> getAunts() {
        return aunts;
    }

    public List<MakeLove> getMakeLoves(long dayTime){
        return MakeLoveMapper.dbOperator().findWhere(MakeLoveDao.Properties.UserId.eq(getUser().getId()),MakeLoveDao.Properties.DayTime.eq(dayTime));
    }

    /**
     * Joins the contraceptive labels of the day's MakeLove rows with commas and no trailing comma.
     * For example, two rows give "A,B"; no rows give an empty string.
     */
    public String getMakeLoveText(Context context){
        String text = "";
        List<MakeLove> list = getMakeLoves(dayTime);
        if(list!=null && !list.isEmpty()){
            for(int i=0;i<list.size();i++){
                text+=context.getString(ContraceptiveType.findResId(list.get(i).getMeasure()));
                if(i!=list.size()-1){
                    text+=",";
                }
            }
        }
        return text;
    }

    public PregnantTestPage getPregnantTestPage(){
        return PregnantTestPageMapper.dbOperator().findFirstWhere(PregnantTestPageDao.Properties.UserId.eq(getUser().getId()),PregnantTestPageDao.Properties.DayTime.eq(dayTime));
    }

    public List<CustomRecord> getCustomRecords() {
        return customRecords;
    }

    public Temperature getTemperature(){
        return getTemperature(dayTime);
    }

    public Temperature getTemperature(long day){
        // Unlike the other getters, rows marked DELETE are skipped, so a temperature deleted
        // locally reads as absent.
        return TemperatureMapper.dbOperator().findFirstWhere(TemperatureDao.Properties.UserId.eq(getUser().getId()),TemperatureDao.Properties.DayTime.eq(day),TemperatureDao.Properties.Opt.notEq(SyncOpt.DELETE));
    }

    public Weight getWeight(){
        return WeightMapper.dbOperator().findFirstWhere(WeightDao.Properties.UserId.eq(getUser().getId()),WeightDao.Properties.DayTime.eq(dayTime));
    }

    public void loadAunts(){
        String userId = getUser().getId();
        aunts = AuntMapper.dbOperator().findWhere(AuntDao.Properties.UserId.eq(userId));
    }

    public boolean isAuntEmpty() {
        return aunts==null || aunts.size()==0;
    }

    /**
     * Returns the first period whose end lies strictly before dayTime by less than five days. For
     * example, an end on day 10 matches days 11 to 14, but not day 10 itself or day 15, because
     * end+5 days is excluded.
     */
    public Aunt findAuntAfterEnd(long dayTime) {
        for(int i=0;i<aunts.size();i++){
            Aunt aunt = aunts.get(i);
            //如果当前日期与姨妈结束时间差小于5天，则允许操作
            if(dayTime>aunt.getEndTime() && dayTime<(aunt.getEndTime()+5*DateFormatUtils.getDayMillis())){
                return aunt;
            }
        }
        return null;
    }

    public boolean shouldShowMarket() {
        // True when the "gotoMarket" preference is not set and the period count is a multiple of
        // three, which includes zero periods.
        return !PreferenceStore.getInstance(getContext()).getBoolean("gotoMarket") && aunts.size()%3==0;
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public void openRecord(int position){
        view.openRecord(position);
    }

    /**
     * Habits are joined with commas and no trailing comma; an empty list stores an empty string.
     * notifyChanged gets item 11 and whether the list was empty.
     */
    public void saveHabits(List<String> habits){
        String habit = "";
        for(int i=0;i<habits.size();i++){
            //是否最后一个
            if(i==habits.size()-1){
                habit+=habits.get(i);
            }
            else{
                habit+=habits.get(i)+",";
            }
        }
        dayRecord.setHabit(habit);
        saveDayRecord(dayRecord);
        view.notifyChanged(habits.isEmpty(), 11);
    }

    /**
     * Shows the tip first, then stores the rating in the DayRecord field chosen by the bar id and
     * saves once. Only the flow and mood bars call notifyChanged (items 6 and 9); a pain rating is
     * saved without a view notification.
     */
    public void onRatingChanged(MyRatingBar ratingBar, int rating){

        showRatingTip(ratingBar, rating);

        if(ratingBar.getId()==R.id.menstruation_rating){
            dayRecord.setFlowLevel(rating);
        }
        else if(ratingBar.getId()==R.id.pain_rating){
            dayRecord.setDysmenorrheaLevel(rating);
        }
        else if(ratingBar.getId()==R.id.emotional_condition_rating){//心情
            dayRecord.setMoodLevel(rating);
        }
        saveDayRecord(dayRecord);

        if(ratingBar.getId()==R.id.menstruation_rating){
            view.notifyChanged(rating<=0, 6);
        }else if(ratingBar.getId()==R.id.emotional_condition_rating) {
            view.notifyChanged(rating<=0, 9);
        }
    }



    /**
     * A tip appears only for ratings 1 to 5 on the three known bars; any other rating or bar shows
     * nothing.
     */
    public final void showRatingTip(MyRatingBar ratingBar, int rating){
        if(ratingBar.getId()==R.id.emotional_condition_rating){
            if(rating==1){
                view.showToast(2131886689);
            }else if(rating==2){
                view.showToast(2131886272);
            }else if(rating==3){
                view.showToast(2131886161);
            }else if(rating==4){
                view.showToast(2131886792);
            }else if(rating==5){
                view.showToast(2131886634);
            }
        }
        else if(ratingBar.getId()==R.id.menstruation_rating){
            if(rating==1){
                view.showToast(2131886265);
            }else if(rating==2){
                view.showToast(2131886267);
            }else if(rating==3){
                view.showToast(2131886266);
            }else if(rating==4){
                view.showToast(2131886264);
            }else if(rating==5){
                view.showToast(2131886263);
            }
        }
        else if(ratingBar.getId()==R.id.pain_rating){
            if(rating==1){
                view.showToast(2131886235);
            }else if(rating==2){
                view.showToast(2131886237);
            }else if(rating==3){
                view.showToast(2131886236);
            }else if(rating==4){
                view.showToast(2131886234);
            }else if(rating==5){
                view.showToast(2131886233);
            }
        }
    }

    public void showToast(int resId){
        view.showToast(resId);
    }

    /**
     * When the switch is turned on and a period starts within five days after dayTime, that
     * period's start moves to dayTime. Otherwise a new period is created whose end is dayTime plus
     * avgMenses-1 days; for example, with avgMenses 5 a start on day 1 ends on day 5. When the
     * switch is turned off, every period starting exactly on dayTime is handled.
     */
    public void onAuntSwitched(final long dayTime, SwitchButton button) {
        if(button.isChecked()){
            Aunt aunt = findAuntNearStart(dayTime);
            if(aunt==null){
                BaseUser baseUser = getUser();
                aunt = new Aunt();
                aunt.setStartTime(dayTime);
                aunt.setEndTime(dayTime + (baseUser.getAvgMenses()-1)* DateFormatUtils.getDayMillis());
                aunt.setUserId(baseUser.getId());
                aunt.setCreateTime(DateFormatUtils.getNow());
                aunt.setDayTime(DateFormatUtils.getNow());
                AuntMapper.dbOperator().create(aunt);
                aunts.add(aunt);
                // The new row is created without setting an opt, and this path calls startSync
                // with the list instead of syncAll.
                AuntSync.getInstance().startSync(aunts);
            }
            else{
                aunt.setStartTime(dayTime);
                aunt.setOpt(SyncOpt.UPDATE);
                AuntMapper.dbOperator().update(aunt);
                AuntSync.getInstance().syncAll();
            }
        }
        else{
            // Walking backwards keeps the remaining indices valid while items are removed.
            for(int i=aunts.size()-1;i>=0;i--){
                Aunt aunt = aunts.get(i);
                if(aunt.getStartTime()==dayTime){
                    aunts.remove(aunt);
                    // The row is kept in the database, marked DELETE through an update, and
                    // syncAll runs after each match.
                    aunt.setOpt(SyncOpt.DELETE);
                    AuntMapper.dbOperator().update(aunt);
                    AuntSync.getInstance().syncAll();
                }
            }
        }
        AppLog.debug("111 isChecked:"+button.isChecked());
    }

    /**
     * Returns false with a toast when no period is near dayTime. Returns false with a warning when
     * dayTime already is that period's end. Otherwise it moves the end to dayTime, syncs and
     * returns true.
     */
    public boolean saveAuntEnd(long dayTime, SwitchButton button) {
        Aunt aunt = findAuntNearEnd(dayTime);
        if(aunt==null){
            view.showToast(2131886258);
            return false;
        }
        else{
            if(dayTime==aunt.getEndTime()){
                view.showWarning(2131886244);
                return false;
            }
            else{
                aunt.setEndTime(dayTime);
                aunt.setOpt(SyncOpt.UPDATE);
                AuntMapper.dbOperator().update(aunt);
                AuntSync.getInstance().syncAll();
                return true;
            }
        }
    }

    public void saveDayRecord(DayRecord dayRecord){
        dayRecord.setOpt(SyncOpt.UPDATE);
        DayRecordMapper.dbOperator().update(dayRecord);
        DayRecordSync.getInstance().startSync();
    }

    public void saveTemperature(double value){
        // The lookup ignores opt, so a row marked DELETE is reused and set back to UPDATE instead
        // of being duplicated.
        Temperature temperature = TemperatureMapper.dbOperator().findFirstWhere(TemperatureDao.Properties.UserId.eq(getUser().getId()),TemperatureDao.Properties.DayTime.eq(dayTime));
        if(temperature==null){
            temperature = new Temperature();
            temperature.setUserId(getUser().getId());
            temperature.setDayTime(dayTime);
            temperature.setCreateTime(DateFormatUtils.getNow());
            temperature.setValue(value);
            // A new row is created without an opt; the sync started below runs for both branches.
            TemperatureMapper.dbOperator().create(temperature);
        }else{
            temperature.setValue(value);
            temperature.setOpt(SyncOpt.UPDATE);
            TemperatureMapper.dbOperator().update(temperature);
        }
        //开启同步
        TemperatureSync.getInstance().startSync();
    }

    /**
     * Both ends are inclusive, so the start day and the end day of a period both count.
     */
    public boolean isAuntDay(long day){
        for(Aunt aunt:aunts){
            if(day>=aunt.getStartTime() && day<=aunt.getEndTime()){
                return true;
            }
        }
        return false;
    }

    public void deleteTemperature(){
        // The row is kept and only marked DELETE, so getTemperature stops returning it.
        Temperature temperature = TemperatureMapper.dbOperator().findFirstWhere(TemperatureDao.Properties.UserId.eq(getUser().getId()),TemperatureDao.Properties.DayTime.eq(dayTime));
        if(temperature!=null){
            temperature.setOpt(SyncOpt.DELETE);
            TemperatureMapper.dbOperator().update(temperature);
            //开启同步
            TemperatureSync.getInstance().startSync();
        }
    }

    /**
     * Periods are checked in list order and the first match wins. The result is 1 on a start day,
     * 2 on an end day, 3 strictly between them, and 16 when no period matches. A one-day period
     * returns 1 because the start test comes first.
     */
    public int getAuntStatus(long pointDayTime){
        for (int i = 0; i < aunts.size(); i++) {
            Aunt aunt = aunts.get(i);
            if(pointDayTime==aunt.getStartTime()){
                return 1;
            }
            if(pointDayTime==aunt.getEndTime()){
                return 2;
            }
            if(pointDayTime>aunt.getStartTime() && pointDayTime<aunt.getEndTime()){
                return 3;
            }
        }
        return 16;
    }

    public DayRecord getDayRecord(long dayTime) {
    	return DayRecordMapper.dbOperator().findFirstWhere(DayRecordDao.Properties.UserId.eq(getUser().getId()),DayRecordDao.Properties.DayTime.eq(dayTime));
    }

    /**
     * Matches when dayTime is after the start and before end+5 days, so days inside the period
     * also match and the end can be pulled earlier. For example, with start on day 1 and end on
     * day 5, days 2 to 9 match.
     */
    public Aunt findAuntNearEnd(long dayTime) {
        for(int i=0;i<aunts.size();i++){
            Aunt aunt = aunts.get(i);
            //如果当前日期与姨妈结束时间差小于5天，则允许操作
            if(dayTime>aunt.getStartTime() && dayTime<(aunt.getEndTime()+5*DateFormatUtils.getDayMillis())){
                return aunt;
            }
        }
        return null;
    }

    /**
     * Matches when dayTime falls within five days before the start, both bounds exclusive. For
     * example, a start on day 10 is matched by days 6 to 9.
     */
    public Aunt findAuntNearStart(long dayTime) {
        for(int i=0;i<aunts.size();i++){
            Aunt aunt = aunts.get(i);
            //姨妈开始时间
            long startTime = aunt.getStartTime();
            //当前日期在姨妈开始日期前5天之内
            if(dayTime>(startTime-5*DateFormatUtils.getDayMillis()) && dayTime<startTime){
                return aunt;
            }
        }
        return null;
    }

    public DayRecord loadDayRecord(long dayTime){
        // dayTime is set before the lookup so that the other getters and the savers use the same
        // day.
        this.dayTime = dayTime;
        dayRecord = getDayRecord(this.dayTime);
        // If no row exists, an empty record is inserted at once, so dayRecord is non-null after
        // this returns and later updates have a row to target.
        if(dayRecord==null){
            dayRecord = new DayRecord();
            dayRecord.setUserId(getUser().getId());
            dayRecord.setDayTime(this.dayTime);
            dayRecord.setCreateTime(DateFormatUtils.getNow());
            DayRecordMapper.dbOperator().create(dayRecord);
            AppLog.debug("创建 DayRecord 记录:"+ dayRecord.toString());
        }
        return dayRecord;
    }
}
