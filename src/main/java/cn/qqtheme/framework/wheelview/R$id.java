/*
 * Holds view identifiers: wheel-view IDs named year, month, day, hour, minute, first, second and
 * third, label IDs tv_*_label for year through second, and plain center, left and right IDs.
 */
package cn.qqtheme.framework.wheelview;

public final class R$id {
    /**
     * Values rise in the alphabetical order of the names.
     */
    public static final int center = 2131296401;
    public static final int day_wheel_view = 2131296444;
    public static final int first_wheel_view = 2131296513;
    public static final int hour_wheel_view = 2131296555;
    public static final int left = 2131296637;
    public static final int minute_wheel_view = 2131296710;
    public static final int month_wheel_view = 2131296722;
    public static final int right = 2131296852;
    public static final int second_wheel_view = 2131296935;
    public static final int third_wheel_view = 2131297025;
    public static final int tv_day_label = 2131297104;
    public static final int tv_hour_label = 2131297128;
    public static final int tv_minute_label = 2131297145;
    public static final int tv_month_label = 2131297148;
    public static final int tv_second_label = 2131297169;
    public static final int tv_year_label = 2131297201;
    public static final int year_wheel_view = 2131297285;
}
