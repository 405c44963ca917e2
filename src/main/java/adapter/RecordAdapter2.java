/*
 * Builds the per-day record screen: each of the presenter's custom records becomes one row, with a
 * view type chosen from the record's kind and a layout and binding that follow that type. Value
 * rows (love, temperature, weight, symptom, pregnancy test paper, inspection report, sleep) show
 * either a text summary or a check view; mood rows show a star rating, habit rows a habit view,
 * and diary rows an icon that depends on whether the day has diary text. Edits inside rows flow
 * back to the presenter through two shared listeners, and a tap on a row container asks it to open
 * that record. getItemViewType and onCreateViewHolder must agree on the type codes, because the
 * layout chosen at creation must hold the views the binding uses.
 */
package adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.DayRecordPresenter;
import app.enums.RecordCategory;
import app.enums.TestResult;
import util.AppUtils;

import com.app.dao.module.CustomRecord;
import com.app.dao.module.DayRecord;
import com.app.dao.module.InspectionReport;
import com.app.dao.module.PregnantTestPage;
import com.app.dao.module.Temperature;
import com.app.dao.module.Weight;
import com.tormeza.coming.view.HabitView;
import com.tormeza.coming.view.MyRatingBar;

import java.util.List;

public class RecordAdapter2 extends RecyclerView.Adapter<RecordAdapter2.RecordViewHolder> {
    /**
     * Supplies the record list, the day time, the day record and each kind's stored measurement;
     * all row data is fetched from it at bind time.
     */
    public DayRecordPresenter provider;
    /**
     * Holds the day record last loaded in onBindViewHolder; the symptom, sleep, mood, habit and
     * diary rows all read from it.
     */
    public DayRecord dayRecord;

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder; a record of
     * none of the listed kinds gets the base default type instead.
     */
    public final int typeRecord = 1;
    public final int typeMood = 2;
    public final int typeHabit = 3;
    public final int typeDiary = 4;

    public RecordAdapter2(DayRecordPresenter provider) {
        this.provider = provider;
    }

    /**
     * One listener is shared by every rating bar and passes the bar itself, along with its new
     * value, to the presenter.
     */
    public MyRatingBar.RatingListener ratingListener = new MyRatingBar.RatingListener() {
        @Override
        public void onRatingChanged(MyRatingBar bar, int value) {
            provider.onRatingChanged(bar, value);
        }
    };


    /**
     * Shared by all habit views: adding a habit shows a toast whose text resource is looked up
     * from the habit string, and any change to the habits saves the whole list through the
     * presenter.
     */
    public HabitView.HabitListener habitListener = new HabitView.HabitListener() {
        @Override
        public void onHabitAdded(String habit) {
            provider.showToast(RecordCategory.findResId(habit));
        }

        @Override
        public void onHabitsChanged(String habit, List<String> habits) {
            provider.saveHabits(habits);
        }
    };

    @Override
    public void onBindViewHolder(@NonNull RecordViewHolder holder, final int position) {
        Context context = holder.itemView.getContext();
        CustomRecord record = provider.getCustomRecords().get(position);
        // AppUtils picks the icon from the record, and the title is the record's own name; both
        // are set the same way for every view type.
        RecordViewHolder.getIcon(holder).setImageResource(AppUtils.getRecordIcon(record));
        RecordViewHolder.getTitle(holder).setText(record.getName());
        // dayRecord is reloaded for every row, so a row bound alone shows the current day.
        dayRecord = provider.loadDayRecord(provider.getDayTime());
        int type = getItemViewType(position);
        if (type == typeRecord) {
            // The value starts empty, so a kind whose lookup returns null, or that has nothing to
            // show, leaves the row showing the check view instead of text.
            String value = "";
            if (record.isLove()) {
                value = provider.getMeasureText(context);
            } else if (record.isTemperature()) {
                Temperature temperature = provider.findTemperature();
                if (temperature != null) {
                    // For example, a value of 36.5 gives "36.5°C"; a non-empty hint is then
                    // appended inside full-width parentheses.
                    value = temperature.getValue() + "°C";
                    String hint = AppUtils.getTemperatureHint(context, temperature.getValue());
                    if (!TextUtils.isEmpty(hint)) {
                        value += "（" + hint + "）";
                    }
                }
            } else if (record.isWeight()) {
                Weight weight = provider.findWeight();
                if (weight != null) {
                    // The weight value is followed by a unit string taken from resources.
                    value = weight.getValue() + context.getString(2131886328);
                }
            } else if (record.isSymptom()) {
                value = dayRecord.getSymptom();
            } else if (record.isPregnantTestPaper()) {
                PregnantTestPage page = provider.findPregnantTestPage();
                if (page != null) {
                    // TestResult maps the stored result to a string resource, which the context
                    // then resolves to text.
                    value = context.getString(TestResult.findResId(page.getResult()));
                }
            } else if (record.isInspectionReport()) {
                InspectionReport report = provider.findInspectionReport();
                if (report != null) {
                    value = report.getName();
                }
            } else if (record.isSleep() && dayRecord.getSleepStart() != 0 && dayRecord.getSleepEnd() != 0) {
                int[] times = dayRecord.calculationDuration();
                value = dayRecord.getSleepQuality() + " " + times[0] + context.getString(2131886307);
            }
            // Both branches set both views because holders are recycled, so a reused row could
            // otherwise keep the last row's visibility; INVISIBLE, rather than GONE, keeps each
            // view's space in the layout.
            if (TextUtils.isEmpty(value)) {
                RecordViewHolder.getCheck(holder).setVisibility(View.VISIBLE);
                RecordViewHolder.getValue(holder).setVisibility(View.INVISIBLE);
            } else {
                RecordViewHolder.getCheck(holder).setVisibility(View.INVISIBLE);
                RecordViewHolder.getValue(holder).setVisibility(View.VISIBLE);
                RecordViewHolder.getValue(holder).setText(value);
            }
        } else if (type == typeMood) {
            RecordViewHolder.getRatingBar(holder).updateStars(dayRecord.getMoodLevel());
        } else if (type == typeHabit) {
            RecordViewHolder.getHabitView(holder).setHabit(dayRecord.getHabit());
        } else if (type == typeDiary) {
            // TextUtils.isEmpty treats null as empty, so a day with no diary at all gets the same
            // icon as one with blank text.
            if (TextUtils.isEmpty(dayRecord.getDiary())) {
                RecordViewHolder.getDiaryIcon(holder).setImageResource(2131689516);
            } else {
                RecordViewHolder.getDiaryIcon(holder).setImageResource(2131689523);
            }
        }
        // A view whose id is absent from the inflated layout is null in the holder; these checks
        // let one binding path serve all four layouts.
        if (RecordViewHolder.getRatingBar(holder) != null) {
            RecordViewHolder.getRatingBar(holder).setCallback(ratingListener);
        }
        if (RecordViewHolder.getHabitView(holder) != null) {
            RecordViewHolder.getHabitView(holder).setCallback(habitListener);
        }
        if (RecordViewHolder.getContainer(holder) != null) {
            // The listener captures the position at bind time, and the presenter opens the record
            // at that index.
            RecordViewHolder.getContainer(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    provider.openRecord(position);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The default layout serves value rows and any type not matched below, including the base
        // default type.
        int id = 2131493018;
        if (viewType == typeMood) {
            id = 2131493022;
        } else if (viewType == typeHabit) {
            id = 2131493020;
        } else if (viewType == typeDiary) {
            id = 2131493019;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(id, parent, false);
        return new RecordViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return provider.getCustomRecords().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Value kinds are tested first, so a record that reports more than one kind is treated as
        // a value row.
        CustomRecord record = provider.getCustomRecords().get(position);
        if (record.isLove() || record.isTemperature() || record.isWeight() ||
                record.isSymptom() || record.isPregnantTestPaper() ||
                record.isInspectionReport() || record.isSleep()) {
            return typeRecord;
        } else if (record.isMood()) {
            return typeMood;
        } else if (record.isHabit()) {
            return typeHabit;
        } else if (record.isDiary()) {
            return typeDiary;
        }
        // A record of none of these kinds gets the base default type; it then receives the default
        // layout and is bound only with its icon, title and listeners.
        return super.getItemViewType(position);
    }

    /**
     * Holds every view any of the row layouts may contain; a lookup gives null when the inflated
     * layout lacks that id.
     */
    public static class RecordViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView titleView;
        public ImageView checkView;
        public TextView valueView;
        public MyRatingBar ratingBar;
        public HabitView habitView;
        public ImageView diaryIcon;
        public RelativeLayout container;
        public View divider;

        public RecordViewHolder(View view) {
            super(view);
            container = view.findViewById(2131296872);
            iconView = view.findViewById(2131296603);
            checkView = view.findViewById(2131296581);
            titleView = view.findViewById(2131297149);
            valueView = view.findViewById(2131297184);
            ratingBar = view.findViewById(com.tormeza.coming.R.id.emotional_condition_rating);
            habitView = view.findViewById(2131296544);
            diaryIcon = view.findViewById(2131296594);
            divider = view.findViewById(2131297219);
        }

        public static ImageView getIcon(RecordViewHolder holder) {
            return holder.iconView;
        }

        public static TextView getTitle(RecordViewHolder holder) {
            return holder.titleView;
        }

        public static ImageView getCheck(RecordViewHolder holder) {
            return holder.checkView;
        }

        public static TextView getValue(RecordViewHolder holder) {
            return holder.valueView;
        }

        public static MyRatingBar getRatingBar(RecordViewHolder holder) {
            return holder.ratingBar;
        }

        public static HabitView getHabitView(RecordViewHolder holder) {
            return holder.habitView;
        }

        public static ImageView getDiaryIcon(RecordViewHolder holder) {
            return holder.diaryIcon;
        }

        public static RelativeLayout getContainer(RecordViewHolder holder) {
            return holder.container;
        }
    }
}
