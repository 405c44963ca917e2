/*
 * Row of five tappable icons, each tagged with a record category key, whose selection is kept as a
 * list of those keys. A tap goes through clickListener to toggleHabit, which updates
 * selectedHabits and the icon's selected state before the listener hears of it; setHabit replaces
 * the whole selection from a comma-separated string and restyles every icon. View tags are the
 * only link between icons and the stored strings.
 */
package com.tormeza.coming.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.ansen.shape.AnsenImageView;
import com.tormeza.coming.R;

import app.enums.RecordCategory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.AppLog;
import util.DensityUtils;

public class HabitView extends LinearLayout {

    public HabitListener callback;

    /**
     * Selected keys in the order added; this same list object is handed to onHabitsChanged.
     */
    public List<String> selectedHabits = new ArrayList<>();

    public List<AnsenImageView> habitViews = new ArrayList<>();

    /**
     * toggleHabit runs first, so onHabitsChanged sees the updated list; the tag is passed whether
     * the tap added or removed it.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            toggleHabit(v);

            if (callback != null) {

                String tag = (String) v.getTag();
                callback.onHabitsChanged(tag, selectedHabits);

            }
        }
    };

    /**
     * Scans from the end and drops the last occurrence of the key, deselecting the view and
     * returning. Otherwise onHabitAdded fires before the key is appended, so that listener still
     * sees the old list.
     */
    public void toggleHabit(View v) {

        String habitString = (String) v.getTag();

        boolean removed = false;

        // 如果已经包含，则删除
        for (int i = selectedHabits.size() - 1; i >= 0; i--) {

            String habit = selectedHabits.get(i);
            if (TextUtils.equals(habit, habitString)) {

                selectedHabits.remove(i);

                removed = true;

                v.setSelected(false);

                break;
            }
        }

        AppLog.d("点击。。。。");
        // 已取消选中，直接返回
        if (removed) {
            return;
        }

        if (callback != null) {
            callback.onHabitAdded(habitString);
        }

        selectedHabits.add(habitString);

        v.setSelected(true);


    }

    public final void initViews(Context context, AttributeSet attrs) {

        AnsenImageView breakfast = new AnsenImageView(getContext(), attrs);
        AnsenImageView fruit = new AnsenImageView(getContext(), attrs);
        AnsenImageView water = new AnsenImageView(getContext(), attrs);
        AnsenImageView motion = new AnsenImageView(getContext(), attrs);
        AnsenImageView shit = new AnsenImageView(getContext(), attrs);

        breakfast.setId(R.id.star1);
        fruit.setId(R.id.star2);
        water.setId(R.id.star3);
        motion.setId(R.id.star4);
        shit.setId(R.id.star5);

        // These keys are what toggleHabit, setHabit and containsHabit compare; the add order below
        // fixes which icon pair each view gets.
        breakfast.setTag(RecordCategory.BREAKFAST.key);
        fruit.setTag(RecordCategory.FRUIT.key);
        water.setTag(RecordCategory.DRINK_WATER.key);
        motion.setTag(RecordCategory.MOTION.key);
        shit.setTag(RecordCategory.SHIT.key);

        this.habitViews.add(breakfast);
        this.habitViews.add(fruit);
        this.habitViews.add(water);
        this.habitViews.add(motion);
        this.habitViews.add(shit);

        // 选中状态的图标
        int[] resArray = new int[]{
                2131689496,
                2131689539,
                2131689520,
                2131689560,
                2131689575
        };

        // 默认状态的图标
        int[] resArrayDefault = new int[]{
                2131689495,
                2131689538,
                2131689519,
                2131689559,
                2131689574
        };

        int padding = DensityUtils.dp2px(getContext(), 5);
        for (int i = 0; i < habitViews.size(); i++) {

            AnsenImageView imageView = habitViews.get(i);
            imageView.setPadding(padding, padding, padding, padding);
            // Both drawables come from index i of the two arrays, so each array needs an entry per
            // view in habitViews.
            imageView.getAttribute().selectedDrawable = getResources().getDrawable(resArray[i]);
            imageView.getAttribute().normalDrawable = getResources().getDrawable(resArrayDefault[i]);
            imageView.applyDrawable();

            imageView.setOnClickListener(clickListener);

            addView(imageView);
        }


    }

    public HabitView(Context context) {
        this(context, null);
    }

    public HabitView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Icons exist as soon as construction ends, before any setHabit call.
        initViews(context, attrs);
    }

    /**
     * 设置习惯
     *
     * @param habitString 以,分割的习惯字符串
     */
    public void setHabit(String habitString) {


        // Cleared first, so the string replaces the old selection; a null or empty string leaves
        // nothing selected.
        selectedHabits.clear();

        if (TextUtils.isEmpty(habitString)) {

        } else {
            // Example: "a,b" gives [a, b]; split drops trailing empty tokens, so "a," gives [a].
            String[] split = habitString.split(",");

            if (split == null || split.length == 0) {

            } else {
                selectedHabits.addAll(Arrays.asList(split));
            }
        }


        // An icon ends selected exactly when its tag is in the list; tokens matching no tag are
        // kept but light nothing.
        for (int i = 0; i < habitViews.size(); i++) {

            AnsenImageView child = habitViews.get(i);

            boolean contains = containsHabit((String) child.getTag());

            if (contains) {
                child.setSelected(true);
            } else {
                child.setSelected(false);
            }
        }
    }

    /**
     * Linear scan; TextUtils.equals also treats two nulls as equal.
     */
    public final boolean containsHabit(String habitString) {

        for (String tmp : selectedHabits) {

            if (TextUtils.equals(habitString, tmp)) {

                return true;
            }
        }
        return false;
    }

    public void setCallback(HabitListener callback) {
        this.callback = callback;
    }

    public interface HabitListener {

        void onHabitAdded(String recordCategory);

        void onHabitsChanged(String latestChanged, List<String> recordCategory);
    }

}
