/*
 * Builds the health summary from stored records: initView asks the presenter for five record sets,
 * and the presenter answers each one through a callback that fills its own card. setEmpty handles
 * the cycle card, and the other callbacks handle intercourse, symptoms, temperature and weight.
 * Each card with an empty state switches between its placeholder and its content through
 * showEmpty. The cycle and weight figures also read the user profile from the presenter.
 */
package com.tormeza.coming.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.base.BaseActivity;
import com.app.dao.module.Aunt;
import com.app.dao.module.DayRecord;
import com.app.dao.module.MakeLove;
import com.app.dao.module.Temperature;
import com.app.dao.module.Weight;
import com.tormeza.coming.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.enums.ContraceptiveType;
import app.presenter.HealthRecordPresenter;
import app.util.DateFormatUtils;
import base.BasePresenter;
import views.HealthRecordView;

/**
 * 健康分析：经期周期、近30天爱爱、症状、体温和近30天体重，由数据库中的记录算出。
 */
public class AnalyzeActivity extends BaseActivity implements HealthRecordView {
    public HealthRecordPresenter presenter;

    @Override
    public BasePresenter createPresenter() {
        presenter = new HealthRecordPresenter(this);
        return presenter;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_analyze);
        super.initView(savedInstanceState);
        setTitle(R.string.health_analyze);
        presenter.loadAunts();
        presenter.loadMakeLoveRecords();
        presenter.loadDayRecords();
        presenter.loadTemperatures();
        presenter.loadWeights();
    }

    @Override
    public void initListener() {
        setLeftImage(R.mipmap.ic_top_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 平均周期取相邻两次经期开始的间隔，只有一次经期时用设置的周期；经期长度含开始和结束当天。
     */
    @Override
    public void setEmpty(boolean empty) {
        showEmpty(R.id.tv_cycle_empty, R.id.ll_cycle, empty);
        if (empty) {
            return;
        }
        List<Aunt> aunts = presenter.getAunts();
        // Menses length counts whole days: a period that starts and ends on the same day gives 0 /
        // day + 1 = 1, and a span of 4.5 days is cut to 4 before the + 1.
        long day = DateFormatUtils.getDayMillis();
        long menses = 0;
        for (Aunt aunt : aunts) {
            menses += (aunt.getEndTime() - aunt.getStartTime()) / day + 1;
        }
        // First and last come from the ends of the list, so the average cycle and the last-cycle
        // date take the list as ordered by start time. For example, starts on days 0, 28 and 58
        // give round(58 / 2) = 29.
        Aunt first = aunts.get(0);
        Aunt last = aunts.get(aunts.size() - 1);
        long cycle = aunts.size() > 1 ? Math.round((last.getStartTime() - first.getStartTime()) / (double) day / (aunts.size() - 1)) : presenter.getUser().getMensesCyc();
        setText(R.id.tv_cycle_length, getString(R.string.average_cycle_length, cycle));
        setText(R.id.tv_menses_length, getString(R.string.average_menses_length, Math.round(menses / (double) aunts.size())));
        setText(R.id.tv_last_cycle_time, getString(R.string.last_cycle_time, DateFormatUtils.format(last.getStartTime(), "yyyy-MM-dd")));
    }

    @Override
    public void showMakeLoveRecords(List<MakeLove> makeLoves) {
        int noMeasures = 0;
        for (MakeLove makeLove : makeLoves) {
            if (ContraceptiveType.NO_MEASURES.key.equals(makeLove.getMeasure())) {
                noMeasures++;
            }
        }
        // The comparison is called on the constant key, so a record with no measure set is simply
        // not counted.
        setText(R.id.tv_make_love_count, getString(R.string.thirty_days_make_love_count, makeLoves.size(), noMeasures));
    }

    /**
     * 症状以逗号分隔保存，出现天数最多的为最常见症状。
     */
    @Override
    public void showDayRecords(List<DayRecord> dayRecords) {
        showEmpty(R.id.tv_symptom_empty, R.id.tv_symptom, dayRecords.isEmpty());
        Map<String, Integer> counts = new HashMap<>();
        String common = "";
        for (DayRecord record : dayRecords) {
            for (String symptom : record.getSymptom().split(",")) {
                Integer count = counts.get(symptom);
                counts.put(symptom, count == null ? 1 : count + 1);
                // Only a strictly higher count takes over, so on a tie the symptom that reached
                // that count first stays. For records "a,b" and "b": a reaches 1 and becomes
                // common; b reaches 1, which is not higher; then b reaches 2 and becomes common.
                // At the start common holds no counted key, so the first symptom is taken.
                if (!counts.containsKey(common) || counts.get(symptom) > counts.get(common)) {
                    common = symptom;
                }
            }
        }
        setText(R.id.tv_symptom, getString(R.string.symptom_days, dayRecords.size(), common));
    }

    @Override
    public void showTemperatures(List<Temperature> temperatures) {
        showEmpty(R.id.tv_temperature_empty, R.id.tv_temperature, temperatures.isEmpty());
        if (temperatures.isEmpty()) {
            return;
        }
        double sum = 0;
        for (Temperature temperature : temperatures) {
            sum += temperature.getValue();
        }
        // The latest reading is the last entry in the list, and it is shown next to the mean of
        // all entries.
        double latest = temperatures.get(temperatures.size() - 1).getValue();
        setText(R.id.tv_temperature, getString(R.string.temperature_figures, latest, sum / temperatures.size()));
    }

    /**
     * BMI = 体重(kg) / 身高(m)²，身高取个人资料。
     */
    @Override
    public void showWeights(List<Weight> weights) {
        showEmpty(R.id.tv_weight_empty, R.id.ll_weight, weights.isEmpty());
        if (weights.isEmpty()) {
            return;
        }
        double latest = weights.get(weights.size() - 1).getValue();
        // The change is the latest entry minus the first entry, so a loss shows as a negative
        // number.
        setText(R.id.tv_weight, getString(R.string.weight_figures, latest, latest - weights.get(0).getValue()));
        int height = presenter.getUser().getHeight();
        if (height > 0) {
            // Height is in centimetres and is converted to metres; for 55 kg at 160 cm, 55 / 1.6 /
            // 1.6 ≈ 21.5.
            setText(R.id.tv_bmi, getString(R.string.bmi_value, latest / (height / 100.0) / (height / 100.0)));
        } else {
            setText(R.id.tv_bmi, getString(R.string.bmi_no_height));
        }
    }

    /**
     * Shows exactly one of a card's two views: the placeholder or the content.
     */
    public final void showEmpty(int emptyId, int contentId, boolean empty) {
        setViewVisibility(emptyId, empty ? View.VISIBLE : View.GONE);
        setViewVisibility(contentId, empty ? View.GONE : View.VISIBLE);
    }

    public final void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
