/*
 * Reads and edits one user's records for a single day and keeps that user's Aunt ranges in memory
 * for calendar checks. The constructor loads the Aunt list and the selected CustomRecord rows.
 * loadDayRecord must run before the methods that read dayTime or dayRecord, because it sets both
 * and creates the DayRecord row when none exists. Edits set a SyncOpt value on the row, write it
 * through the matching mapper's dbOperator and then start the matching sync. Deletions mark rows
 * DELETE instead of removing them, and results and messages go to the RecordView.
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

import app.enums.ContraceptiveType;
import app.prefs2.PreferenceStore;
import app.sync.AuntSync;
import app.sync.DayRecordSync;
import app.sync.TemperatureSync;

import iview.RecordView;
import base.BasePresenter;
import base.BaseView;
import org.greenrobot.greendao.query.QueryBuilder;
import util.AppUtils;
import app.dao.db.QueryCallback;
import app.util.AppLog;
import app.util.DateFormatUtils;
import util.SyncOpt;

import java.util.ArrayList;
import java.util.List;

public class DayRecordPresenter extends BasePresenter {
    public RecordView view;
    /**
     * Stays null until loadDayRecord runs, and saveHabits and onRatingChanged dereference it
     * without a check.
     */
    public DayRecord dayRecord; // 当前日期的记录

    /**
     * Replaced wholesale by loadAunts. onAuntSwitchChanged adds and removes entries so the list
     * keeps step with database writes without a reload. The range checks below scan it in list
     * order.
     */
    public List<Aunt> aunts;
    public List<CustomRecord> customRecords;

    /**
     * Set only by loadDayRecord. The finders that take no day argument query by this value.
     */
    public long dayTime; // 当前日期

    public DayRecordPresenter(Context context, RecordView view) {
        this.view = view;
        this.aunts = new ArrayList<>();
        this.customRecords = new ArrayList<>();
        loadAunts();
        loadCustomRecords(context);
    }

    public void loadCustomRecords(Context context) {
        final String uid = getUser().getId();
        // Replaces the list with this user's rows whose Selected flag is true.
        customRecords = AppUtils.queryList(context, new QueryCallback() {
            @Override
            public void build(QueryBuilder qb) {
                qb.where(CustomRecordDao.Properties.UserId.eq(uid), CustomRecordDao.Properties.Selected.eq(true));
            }
        }, uid);
    }

    public long getDayTime() {
        return dayTime;
    }

    public InspectionReport findInspectionReport() {
        return InspectionReportMapper.dbOperator().findFirstWhere(
                InspectionReportDao.Properties.UserId.eq(getUser().getId())
                , InspectionReportDao.Properties.DayTime.eq(dayTime)
        );
    }


    /**
     * 查找开始时间最早和最晚的经期记录
     *
     * @return 没有记录时返回 null
     */
    public Aunt[] findStartEndAunts() {
        // Strict comparisons mean ties keep the earlier entry in list order. With a single record,
        // the same object is returned as both start and end.
        if (aunts == null || aunts.size() == 0)
            return null;
        Aunt start = aunts.get(0), end = aunts.get(0);
        for (Aunt aunt : aunts) {
            if (aunt.getStartTime() < start.getStartTime()) {
                start = aunt;
            }
            if (aunt.getStartTime() > end.getStartTime()) {
                end = aunt;
            }
        }
        return new Aunt[]{start, end};
    }

    public List<Aunt> getAunts() {
        return aunts;
    }

    public List<MakeLove> findMakeLoves(long dayTime) {
        return MakeLoveMapper.dbOperator().findWhere(
                MakeLoveDao.Properties.UserId.eq(getUser().getId())
                , MakeLoveDao.Properties.DayTime.eq(dayTime)
        );
    }

    /**
     * Joins the display names of the day's measures with commas and no trailing comma. For
     * example, two rows give "A,B", and no rows give an empty string.
     */
    public String getMeasureText(Context context) {
        List<MakeLove> measures = findMakeLoves(dayTime);
        String measureText = "";
        if (measures != null && !measures.isEmpty()) {
            for (int i = 0; i < measures.size(); i++) {
                measureText += context.getString(ContraceptiveType.findResId(measures.get(i).getMeasure()));
                if (i != measures.size() - 1) {
                    measureText += ",";
                }
            }
        }
        return measureText;
    }

    public PregnantTestPage findPregnantTestPage() {
        return PregnantTestPageMapper.dbOperator().findFirstWhere(
                PregnantTestPageDao.Properties.UserId.eq(getUser().getId())
                , PregnantTestPageDao.Properties.DayTime.eq(dayTime)
        );
    }

    public List<CustomRecord> getCustomRecords() {
        return customRecords;
    }

    public Temperature findTemperature() {
        return findTemperatureAt(dayTime);
    }

    /**
     * Rows marked DELETE are excluded, so a temperature removed by clearTemperature reads as
     * absent here.
     */
    public Temperature findTemperatureAt(long dayTime) {
        return TemperatureMapper.dbOperator().findFirstWhere(
                TemperatureDao.Properties.UserId.eq(getUser().getId())
                , TemperatureDao.Properties.DayTime.eq(dayTime)
                , TemperatureDao.Properties.Opt.notEq(SyncOpt.DELETE)
        );
    }

    public Weight findWeight() {
        return WeightMapper.dbOperator().findFirstWhere(
                WeightDao.Properties.UserId.eq(getUser().getId())
                , WeightDao.Properties.DayTime.eq(dayTime)
        );
    }


    public void loadAunts() {
        final String uid = getUser().getId();
        this.aunts = AuntMapper.dbOperator().findWhere(AuntDao.Properties.UserId.eq(uid));
    }

    public boolean isAuntEmpty() {
        return aunts == null || aunts.size() == 0;
    }

    /**
     * Both bounds are exclusive. If an Aunt ends on day 10, day 11 through day 14 match, but the
     * end day itself and day 15 do not.
     */
    public Aunt findAuntEndingNear(long time) {
        for (int i = 0; i < aunts.size(); i++) {
            Aunt aunt = aunts.get(i);
            if (time > aunt.getEndTime() && time < aunt.getEndTime() + DateFormatUtils.dayMillis() * 5L)
                return aunt;
        }

        return null;
    }

    /**
     * 是否点击加分
     *
     * @return
     */
    public boolean shouldPromptMarket() {
        // A size of 0, 3, 6 and so on qualifies, so an empty list also prompts unless the
        // "gotoMarket" preference is set.
        return !PreferenceStore.getInstance(getContext()).getBoolean("gotoMarket") && aunts.size() % 3 == 0;
    }

    public void openRecord(int position) {
        view.openRecord(position);
    }

    /**
     * Joins the habits with commas, so ["a","b"] becomes "a,b". An empty list stores an empty
     * string and reports the empty state with code 11.
     */
    public void saveHabits(List<String> habits) {
        String habit = "";
        for (int i = 0; i < habits.size(); i++) {
            if (i == habits.size() - 1) {
                habit += habits.get(i);
            } else {
                habit += habits.get(i) + ",";
            }
        }
        dayRecord.setHabit(habit);
        saveDayRecord(dayRecord);
        view.onRecordStateChanged(habits.isEmpty(), 11);
    }


    /**
     * Shows the tip first, then stores the rating in the field that matches the bar's id and saves
     * the record. Only the flow and mood bars report state, codes 6 and 9, and a rating of 0 or
     * below counts as empty.
     */
    public void onRatingChanged(MyRatingBar ratingBar, int rating) {
        showRatingTip(ratingBar, rating);
        if (ratingBar.getId() == R.id.menstruation_rating) {
            dayRecord.setFlowLevel(rating);
        } else if (ratingBar.getId() == R.id.pain_rating) {
            dayRecord.setDysmenorrheaLevel(rating);
        } else if (ratingBar.getId() == R.id.emotional_condition_rating) {
            dayRecord.setMoodLevel(rating);
        }
        saveDayRecord(dayRecord);
        if (ratingBar.getId() == R.id.menstruation_rating) {
            view.onRecordStateChanged(rating <= 0, 6);
        } else if (ratingBar.getId() == R.id.emotional_condition_rating) {
            view.onRecordStateChanged(rating <= 0, 9);
        }
    }

    /**
     * Only ratings 1 to 5 on the three known bars show a toast. Any other value or bar shows
     * nothing.
     */
    public final void showRatingTip(MyRatingBar ratingBar, int rating) {
        if (ratingBar.getId() == R.id.emotional_condition_rating) {
            if (rating == 1) {
                view.showToast(R.string.attitude_wonderful);
            } else if (rating == 2) {
                view.showToast(R.string.attitude_happy);
            } else if (rating == 3) {
                view.showToast(R.string.attitude_common);
            } else if (rating == 4) {
                view.showToast(R.string.attitude_irritability);
            } else if (rating == 5) {
                view.showToast(R.string.attitude_depressed);
            }
        } else if (ratingBar.getId() == R.id.menstruation_rating) {
            if (rating == 1) {
                view.showToast(R.string.menses_heavy);
            } else if (rating == 2) {
                view.showToast(R.string.menses_big);
            } else if (rating == 3) {
                view.showToast(R.string.menses_mid);
            } else if (rating == 4) {
                view.showToast(R.string.menses_low);
            } else if (rating == 5) {
                view.showToast(R.string.menses_none);
            }
        } else if (ratingBar.getId() == R.id.pain_rating) {
            if (rating == 1) {
                view.showToast(R.string.dysmenorrhea_nothing);
            } else if (rating == 2) {
                view.showToast(R.string.dysmenorrhea_slight);
            } else if (rating == 3) {
                view.showToast(R.string.dysmenorrhea_mid);
            } else if (rating == 4) {
                view.showToast(R.string.dysmenorrhea_big);
            } else if (rating == 5) {
                view.showToast(R.string.dysmenorrhea_extreme);
            }
        }
    }

    public void showToast(int msgRes) {
        view.showToast(msgRes);
    }

    /**
     * Checking the switch either pulls the start of an Aunt that begins within the next 5 days
     * back to dayTime, or creates a new one. Unchecking soft-deletes every Aunt that starts
     * exactly on dayTime.
     */
    public void onAuntSwitchChanged(long dayTime, SwitchButton switchView) {
        if (switchView.isChecked()) {
            Aunt beforeAunt = findAuntBefore(dayTime);
            if (beforeAunt == null) {
                final BaseUser user = getUser();
                Aunt aunt = new Aunt();
                aunt.setStartTime(dayTime);
                // The new range spans avgMenses days, both ends included. With avgMenses 5, the
                // end is 4 days after the start.
                aunt.setEndTime(dayTime + (user.getAvgMenses() - 1) * DateFormatUtils.dayMillis());
                aunt.setUserId(user.getId());
                aunt.setCreateTime(DateFormatUtils.now());
                aunt.setDayTime(DateFormatUtils.now());
                AuntMapper.dbOperator().create(aunt);
                // Adding to the in-memory list lets the range checks see the new record at once.
                // The whole list is then handed to the sync.
                aunts.add(aunt);
                AuntSync.getInstance().startSync(aunts);
            } else {
                beforeAunt.setStartTime(dayTime);
                beforeAunt.setOpt(SyncOpt.UPDATE);
                AuntMapper.dbOperator().update(beforeAunt);
                AuntSync.getInstance().syncAll();
            }

        } else {
            // Iterating backwards lets remove run inside the loop without skipping the next
            // element. The row is kept in the database, marked DELETE, and a sync starts for each
            // match.
            for (int i = aunts.size() - 1; i >= 0; i--) {
                Aunt aunt = aunts.get(i);
                if (aunt.getStartTime() == dayTime) {
                    aunts.remove(aunt);
                    aunt.setOpt(SyncOpt.DELETE);
                    AuntMapper.dbOperator().update(aunt);
                    AuntSync.getInstance().syncAll();
                }
            }
        }
        AppLog.d("111 isChecked:" + switchView.isChecked());
    }

    /**
     * Returns true only when the end moved. A toast shows when no Aunt contains the day, and a tip
     * shows when the day is already the end. findAuntContaining reaches 5 days past the end, so
     * this can lengthen a range by up to that much or shorten it.
     */
    public boolean onAuntEndChanged(long dayTime, SwitchButton switchView) {
        Aunt aunt = findAuntContaining(dayTime);
        if (aunt == null) {
            view.showToast(R.string.menstruation_record_tip);
            return false;
        }
        if (dayTime == aunt.getEndTime()) {
            view.showTip(R.string.current_day_end);
            return false;
        }
        aunt.setEndTime(dayTime);
        aunt.setOpt(SyncOpt.UPDATE);
        AuntMapper.dbOperator().update(aunt);
        AuntSync.getInstance().syncAll();
        return true;
    }

    /**
     * Always marks the row UPDATE, including rows that loadDayRecord has just created.
     */
    public void saveDayRecord(DayRecord current) {
        current.setOpt(SyncOpt.UPDATE);
        DayRecordMapper.dbOperator().update(current);
        DayRecordSync.getInstance().startSync();
    }

    @Override
    public BaseView getView() {
        return view;
    }

    public void saveTemperature(double value) {
        // This lookup does not exclude DELETE rows. A temperature cleared earlier is therefore
        // found again and revived with UPDATE instead of a second row being created.
        Temperature temperature = TemperatureMapper.dbOperator().findFirstWhere(TemperatureDao.Properties.UserId.eq(getUser().getId()), TemperatureDao.Properties.DayTime.eq(this.dayTime));
        if (temperature == null) {
            Temperature newTemperature = new Temperature();
            newTemperature.setUserId(getUser().getId());
            newTemperature.setDayTime(this.dayTime);
            newTemperature.setCreateTime(DateFormatUtils.now());
            newTemperature.setValue(value);
            TemperatureMapper.dbOperator().create(newTemperature);
        } else {
            temperature.setValue(value);
            temperature.setOpt(SyncOpt.UPDATE);
            TemperatureMapper.dbOperator().update(temperature);
        }
        TemperatureSync.getInstance().startSync();
    }

    /**
     * Both ends are inclusive, unlike findAuntContaining and findAuntEndingNear.
     */
    public boolean isAuntDay(long dayTime) {
        for (Aunt aunt : aunts) {
            if (dayTime >= aunt.getStartTime() && dayTime <= aunt.getEndTime()) {
                return true;
            }
        }
        return false;
    }


    public void clearTemperature() {
        Temperature temperature = TemperatureMapper.dbOperator().findFirstWhere(TemperatureDao.Properties.UserId.eq(getUser().getId()), TemperatureDao.Properties.DayTime.eq(this.dayTime));
        if (temperature != null) {
            temperature.setOpt(SyncOpt.DELETE);
            TemperatureMapper.dbOperator().update(temperature);
            TemperatureSync.getInstance().startSync();
        }
    }

    // 1: 经期开始, 2: 经期结束, 3: 经期中, 16: 其他
    public int getAuntStatus(long dayTime) {
        // The first Aunt in list order that matches decides the result. Start is tested before
        // end, so a one-day range returns 1. Days strictly inside a range return 3.
        for (int i = 0; i < aunts.size(); i++) {
            Aunt aunt = aunts.get(i);
            if (dayTime == aunt.getStartTime()) {
                return 1;
            }
            if (dayTime == aunt.getEndTime()) {
                return 2;
            }
            if (dayTime > aunt.getStartTime() && dayTime < aunt.getEndTime())
                return 3;
        }

        return 16;
    }

    public DayRecord findDayRecord(long dayTime) {
        return DayRecordMapper.dbOperator().findFirstWhere(DayRecordDao.Properties.UserId.eq(getUser().getId())
                , DayRecordDao.Properties.DayTime.eq(dayTime));
    }

    // 开始之后到结束后 5 天内
    public Aunt findAuntContaining(long dayTime) {
        // Both bounds are exclusive. With a start on day 0 and an end on day 4, day 1 through day
        // 8 match, and the start day and day 9 do not.
        for (int i = 0; i < aunts.size(); i++) {
            Aunt aunt = aunts.get(i);
            if (dayTime > aunt.getStartTime() && dayTime < aunt.getEndTime() + DateFormatUtils.dayMillis() * 5L)
                return aunt;
        }

        return null;
    }


    // 开始前 5 天内
    public Aunt findAuntBefore(long dayTime) {
        // Both bounds are exclusive. With a start on day 10, day 6 through day 9 match.
        for (int i = 0; i < aunts.size(); i++) {
            Aunt aunt = aunts.get(i);
            if (dayTime > aunt.getStartTime() - DateFormatUtils.dayMillis() * 5L && dayTime < aunt.getStartTime())
                return aunt;
        }

        return null;
    }

    /**
     * A missing row is created and stored right away, so the later update in saveDayRecord always
     * has a persisted row to write to.
     */
    public DayRecord loadDayRecord(long dayTime) {
        this.dayTime = dayTime;
        dayRecord = findDayRecord(dayTime);
        if (dayRecord == null) {
            dayRecord = new DayRecord();
            dayRecord.setUserId(getUser().getId());
            dayRecord.setDayTime(dayTime);
            dayRecord.setCreateTime(DateFormatUtils.now());
            DayRecordMapper.dbOperator().create(dayRecord);
            AppLog.d("创建 DayRecord 记录:" + dayRecord.toString());
        }
        return dayRecord;
    }
}
