/*
 * Builds the day's record list from the presenter's custom record items, reusing RecordAdapter2's
 * view holder. Each item becomes one of four row types, each with its own layout: plain value,
 * mood rating, habit and diary. Binding reloads the day's DayRecord from the presenter and fills
 * the row from it or from the presenter's per-day lookups. Rating and habit edits go back through
 * two listeners shared by all rows, and taps on a row's container go to openRecord.
 */
package adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.DayDetailPresenter;
import app.enums.RecordCategory;
import app.enums.TestResult;
import util.AppUtils;

import com.app.dao.module.CustomRecord;
import com.app.dao.module.DayRecord;
import com.app.dao.module.InspectionReport;
import com.app.dao.module.PregnantTestPage;
import com.app.dao.module.Temperature;
import com.app.dao.module.Weight;
import com.tormeza.coming.R;
import com.tormeza.coming.view.HabitView;
import com.tormeza.coming.view.MyRatingBar;

import java.util.List;

/**
 * RecordFragment 的记录列表：按用户的自定义记录项列出当天的记录，行布局与 RecordAdapter2 相同。
 */
public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter2.RecordViewHolder> {
    /**
     * Every method reads the record items through the presenter, so count, type and binding always
     * see the same list.
     */
    public DayDetailPresenter presenter;
    /**
     * This is overwritten on every bind and holds only the day record loaded by the most recent
     * bind.
     */
    public DayRecord dayRecord;

    public RecordAdapter(DayDetailPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * One listener serves every rating row; the presenter tells rows apart by the MyRatingBar it
     * receives.
     */
    public MyRatingBar.RatingListener ratingListener = new MyRatingBar.RatingListener() {
        @Override
        public void onRatingChanged(MyRatingBar ratingBar, int rating) {
            presenter.onRatingChanged(ratingBar, rating);
        }
    };

    /**
     * One listener serves every habit row. An added habit only shows a toast with its name, while
     * any change saves the full habit list.
     */
    public HabitView.HabitListener habitListener = new HabitView.HabitListener() {
        @Override
        public void onHabitAdded(String habit) {
            presenter.showToast(RecordCategory.findResId(habit));
        }

        @Override
        public void onHabitsChanged(String habit, List<String> habits) {
            presenter.saveHabits(habits);
        }
    };

    @NonNull
    @Override
    public RecordAdapter2.RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1, and any type not listed below, uses the plain value layout.
        int layout = R.layout.layout_record_add_type;
        if (viewType == 2) {
            layout = R.layout.layout_record_rating_type;
        } else if (viewType == 3) {
            layout = R.layout.layout_record_habit_type;
        } else if (viewType == 4) {
            layout = R.layout.layout_record_diary_type;
        }
        // Inflating with the parent but without attaching lets RecyclerView add the view itself
        // while the layout params still come from the parent.
        return new RecordAdapter2.RecordViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecordAdapter2.RecordViewHolder holder, final int position) {
        Context context = holder.itemView.getContext();
        CustomRecord record = presenter.getCustomRecords().get(position);
        holder.iconView.setImageResource(AppUtils.getRecordIcon(record));
        holder.titleView.setText(record.getName());
        // The day record is reloaded on each bind for the presenter's current day, so every row
        // shows the stored state at bind time.
        dayRecord = presenter.loadDayRecord(presenter.getDayTime());
        int type = getItemViewType(position);
        // A value row builds a short summary string. An empty string means nothing is recorded for
        // that item.
        if (type == 1) {
            String value = "";
            if (record.isLove()) {
                value = presenter.getMakeLoveText(context);
            } else if (record.isTemperature()) {
                Temperature temperature = presenter.getTemperature();
                if (temperature != null) {
                    // A temperature of 36.5 gives "36.5°C", and a non-empty hint is appended in
                    // full-width brackets.
                    value = temperature.getValue() + "°C";
                    String hint = AppUtils.getTemperatureHint(context, temperature.getValue());
                    if (!TextUtils.isEmpty(hint)) {
                        value += "（" + hint + "）";
                    }
                }
            } else if (record.isWeight()) {
                Weight weight = presenter.getWeight();
                if (weight != null) {
                    // The value is followed by the localized kilogram label.
                    value = weight.getValue() + context.getString(R.string.kg);
                }
            } else if (record.isSymptom()) {
                value = dayRecord.getSymptom();
            } else if (record.isPregnantTestPaper()) {
                PregnantTestPage page = presenter.getPregnantTestPage();
                if (page != null) {
                    value = context.getString(TestResult.findResId(page.getResult()));
                }
            } else if (record.isInspectionReport()) {
                InspectionReport report = presenter.getInspectionReport();
                if (report != null) {
                    value = report.getName();
                }
            } else if (record.isSleep() && dayRecord.getSleepStart() != 0 && dayRecord.getSleepEnd() != 0) {
                value = dayRecord.getSleepQuality() + " " + dayRecord.calculationDuration()[0] + context.getString(R.string.hour);
            }
            // An empty value shows the check mark and hides the text. INVISIBLE keeps the layout
            // space so row heights stay the same.
            holder.checkView.setVisibility(TextUtils.isEmpty(value) ? View.VISIBLE : View.INVISIBLE);
            holder.valueView.setVisibility(TextUtils.isEmpty(value) ? View.INVISIBLE : View.VISIBLE);
            holder.valueView.setText(value);
        } else if (type == 2) {
            holder.ratingBar.updateStars(dayRecord.getMoodLevel());
            // The callback is set on every bind because recycled holders may come from another
            // rating row.
            holder.ratingBar.setCallback(ratingListener);
        } else if (type == 3) {
            holder.habitView.setHabit(dayRecord.getHabit());
            holder.habitView.setCallback(habitListener);
        } else if (type == 4) {
            // An empty diary shows the camera icon; an existing diary shows the edit icon.
            holder.diaryIcon.setImageResource(TextUtils.isEmpty(dayRecord.getDiary()) ? R.mipmap.icon_diary_camera : R.mipmap.icon_edit_diary);
        }
        // Not every row layout has a container, so the listener is attached only where one exists.
        if (holder.container != null) {
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured at bind time; the list is redrawn from the
                    // presenter, so it matches while no unnotified change occurs.
                    presenter.openRecord(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return presenter.getCustomRecords().size();
    }

    /**
     * 1 记录行，2 心情，3 好习惯，4 日记。
     */
    @Override
    public int getItemViewType(int position) {
        // The checks run in order: mood first, then habit, then diary; any other item is a plain
        // value row, type 1.
        CustomRecord record = presenter.getCustomRecords().get(position);
        if (record.isMood()) {
            return 2;
        } else if (record.isHabit()) {
            return 3;
        } else if (record.isDiary()) {
            return 4;
        }
        return 1;
    }
}
