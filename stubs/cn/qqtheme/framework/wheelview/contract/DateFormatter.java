package cn.qqtheme.framework.wheelview.contract;

/**
 * Stand-in for the qqtheme-package wheel picker's date formatter: the text shown for a date.
 */
public interface DateFormatter {
    String formatDate(int year, int month, int day);
}
