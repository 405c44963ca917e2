/*
 * Static helpers shared across screens. queryList seeds a user's record items from DEFAULT_RECORDS
 * the first time and then runs the caller's query. The icon and temperature helpers map a record
 * or a reading to a resource or text. The number helpers vet and tidy typed values. The rest open
 * the app store or a QQ page, first checking that some installed app can handle the link.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.app.dao.mapper.CustomRecordMapper;
import com.app.dao.module.CustomRecord;
import com.tormeza.coming.R;

import java.util.ArrayList;
import java.util.List;

import app.dao.db.QueryCallback;
import app.util.DateFormatUtils;

/**
 * App-wide helpers for the record items, numbers and outside apps.
 */
public class AppUtils {
    /**
     * The record items every user starts with: type key, name, shown on the record page.
     */
    private static final Object[][] DEFAULT_RECORDS = {
            {"love", R.string.make_love, true},
            {"temperature", R.string.temperature, true},
            {"weight", R.string.weight, true},
            {"symptom", R.string.symptom, true},
            {"mood", R.string.mood, true},
            {"habit", R.string.habit, true},
            {"sleep", R.string.sleep, false},
            {"pregnantTestPaper", R.string.pregnant_test_paper, false},
            {"inspectionReport", R.string.inspection_report, false},
            {"diary", R.string.diary, true},
    };

    /**
     * The user's record items as the callback selects them; a user with none gets the default
     * items stored first.
     */
    public static List<CustomRecord> queryList(Context context, QueryCallback callback, String userId) {
        // Only rows with this user id count, so seeding is per user, and a single existing row,
        // even one marked not shown, is enough to skip it.
        List<CustomRecord> all = CustomRecordMapper.dbOperator().findWhere(
                com.app.dao.module.CustomRecordDao.Properties.UserId.eq(userId));
        if (all.isEmpty()) {
            List<CustomRecord> defaults = new ArrayList<>();
            for (Object[] item : DEFAULT_RECORDS) {
                // The casts follow the table's column order (String, Integer, Boolean); a row of
                // other types would throw ClassCastException here.
                defaults.add(new CustomRecord(null, null, userId, (String) item[0],
                        context.getString((Integer) item[1]), (Boolean) item[2]));
            }
            // All ten defaults are created in one call, in table order.
            CustomRecordMapper.dbOperator().create(defaults);
        }
        // The callback alone shapes this query; this method adds no user filter to it.
        return CustomRecordMapper.dbOperator().findBy(callback);
    }

    public static int dp2px(Context context, float dp) {
        return DensityUtils.dp2px(context, dp);
    }

    public static int getDaysInMonth(int year, int month) {
        return DateFormatUtils.daysInMonth(year, month);
    }

    /**
     * Checks run in this order and the first match wins; any record matching none of them, diary
     * included, gets the diary icon.
     */
    public static int getRecordIcon(CustomRecord record) {
        if (record.isLove()) {
            return R.mipmap.icon_record_make_love;
        } else if (record.isTemperature()) {
            return R.mipmap.icon_record_temperature;
        } else if (record.isWeight()) {
            return R.mipmap.icon_record_weight;
        } else if (record.isSymptom()) {
            return R.mipmap.icon_record_symptom;
        } else if (record.isPregnantTestPaper()) {
            return R.mipmap.icon_record_pregnant_test_paper;
        } else if (record.isInspectionReport()) {
            return R.mipmap.icon_record_inspection_report;
        } else if (record.isSleep()) {
            return R.mipmap.icon_record_sleep;
        } else if (record.isMood()) {
            return R.mipmap.icon_record_mood;
        } else if (record.isHabit()) {
            return R.mipmap.icon_record_habit;
        }
        return R.mipmap.icon_record_diary;
    }

    /**
     * 体温提示：38.5°C 起高烧，37.3°C 起低烧，36°C 以下偏低，其余为空。
     */
    public static String getTemperatureHint(Context context, double value) {
        // The bounds are inclusive going up: 38.5 is high fever and 37.3 is low fever, 37.2 and
        // 36.0 both give "", and 35.9 is low temperature.
        if (value >= 38.5) {
            return context.getString(R.string.high_fever);
        } else if (value >= 37.3) {
            return context.getString(R.string.low_fever);
        } else if (value < 36.0) {
            return context.getString(R.string.low_temperature);
        }
        return "";
    }

    /**
     * Whether the key may be added to the number typed so far: one dot at most, after a digit, and
     * one digit after the dot.
     */
    public static boolean canAppend(String text, int index) {
        int dot = text.indexOf('.');
        // When index is -11, the key is allowed only after at least one character and while there
        // is no dot: "3" passes, while "" and "3.5" do not.
        if (index == -11) {
            return text.length() > 0 && dot < 0;
        }
        // Otherwise at most two characters are allowed before a dot and one after it: "12" and
        // "12.5" refuse more, while "1" and "12." accept one.
        return dot < 0 ? text.length() < 2 : text.length() - dot - 1 < 1;
    }

    /**
     * Drops a trailing ".0", so 36.0 shows as 36 and 36.5 stays.
     */
    public static String formatNumber(String number) {
        // Only an exact ".0" ending is dropped: "10.0" gives "10", and "10.05" is kept.
        return number.endsWith(".0") ? number.substring(0, number.length() - 2) : number;
    }

    public static String getWeekName(int dayOfWeek) {
        // Index 0 is Sunday through 6 for Saturday; values outside 0–6 throw
        // ArrayIndexOutOfBoundsException.
        return new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"}[dayOfWeek];
    }

    public static boolean isLocalPath(String path) {
        return !TextUtils.isEmpty(path) && !path.startsWith("http://") && !path.startsWith("https://");
    }

    public static void gotoMarket(Context context) {
        // NEW_TASK lets this start from a context that is not an activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Checked first, so a device without a store shows a toast instead of startActivity
        // throwing ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            Toast.makeText(context, R.string.no_install_market, Toast.LENGTH_SHORT).show();
            return;
        }
        context.startActivity(intent);
    }

    /**
     * Opens QQ's page for joining the group with the given key.
     */
    public static boolean openQQ(Context context, String key) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        // Returns false without starting anything when no installed app handles the link.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }
}
