/*
 * No zero padding: year 2024, month 12, day 1 gives "2024年12月1日"; the numbers are printed as
 * passed.
 */
package picker;

import cn.qqtheme.framework.wheelview.contract.DateFormatter;

/**
 * 日期的文字，如 "2024年3月5日"。
 */
public class DefaultDateFormatter implements DateFormatter {
    @Override
    public String formatDate(int year, int month, int day) {
        return year + "年" + month + "月" + day + "日";
    }
}
