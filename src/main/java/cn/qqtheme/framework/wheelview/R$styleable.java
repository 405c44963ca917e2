/*
 * Groups identifiers from R$attr into three int arrays, DateTimeWheelLayout, LinkageWheelLayout
 * and WheelView, each preceded by index constants naming positions in it.
 * Context.obtainStyledAttributes takes such an array, and the index constants address both it and
 * the returned TypedArray. Each array is in ascending numeric order, which matches the
 * alphabetical order of the attribute names, and its constants count up the same way. One
 * attribute can sit at different indexes in different arrays, so each constant works only with the
 * array its prefix names.
 */
package cn.qqtheme.framework.wheelview;

public final class R$styleable {
    /**
     * Index 0 of all three arrays is 2130969985, the value of R$attr.wheel_atmospheric.
     */
    public static final int DateTimeWheelLayout_wheel_atmospheric = 0;
    public static final int DateTimeWheelLayout_wheel_curtain = 1;
    public static final int DateTimeWheelLayout_wheel_curtainColor = 2;
    public static final int DateTimeWheelLayout_wheel_curved = 3;
    public static final int DateTimeWheelLayout_wheel_cyclic = 4;
    /**
     * The display flags take indexes 5 to 10 in alphabetical order (Day, Hour, Minute, Month,
     * Second, Year), not calendar order; DateTimeWheelLayout[5] is 2130970000, the value of
     * R$attr.wheel_displayDay.
     */
    public static final int DateTimeWheelLayout_wheel_displayDay = 5;
    public static final int DateTimeWheelLayout_wheel_displayHour = 6;
    public static final int DateTimeWheelLayout_wheel_displayMinute = 7;
    public static final int DateTimeWheelLayout_wheel_displayMonth = 8;
    public static final int DateTimeWheelLayout_wheel_displaySecond = 9;
    public static final int DateTimeWheelLayout_wheel_displayYear = 10;
    /**
     * For example, wheel_hasSameWidth, 2130970008, is index 11 here, 7 in LinkageWheelLayout and
     * 13 in WheelView.
     */
    public static final int DateTimeWheelLayout_wheel_hasSameWidth = 11;
    public static final int DateTimeWheelLayout_wheel_indicator = 12;
    public static final int DateTimeWheelLayout_wheel_indicatorColor = 13;
    public static final int DateTimeWheelLayout_wheel_indicatorSize = 14;
    public static final int DateTimeWheelLayout_wheel_itemAlign = 15;
    public static final int DateTimeWheelLayout_wheel_itemDefaultPosition = 16;
    public static final int DateTimeWheelLayout_wheel_itemSpace = 17;
    public static final int DateTimeWheelLayout_wheel_itemTextColor = 18;
    public static final int DateTimeWheelLayout_wheel_itemTextColorSelected = 19;
    public static final int DateTimeWheelLayout_wheel_itemTextSize = 20;
    public static final int DateTimeWheelLayout_wheel_itemVisibleCount = 21;
    public static final int DateTimeWheelLayout_wheel_maxWidthText = 22;
    public static final int DateTimeWheelLayout_wheel_maxWidthTextPosition = 23;
    /**
     * Holds the 24 identifiers for indexes 0 to 23 above; inserting or removing an element without
     * renumbering the constants would shift every later index onto the wrong attribute.
     */
    public static final int[] DateTimeWheelLayout = {2130969985, 2130969987, 2130969988, 2130969992, 2130969996, 2130970000, 2130970001, 2130970002, 2130970003, 2130970004, 2130970005, 2130970008, 2130970010, 2130970011, 2130970013, 2130970015, 2130970016, 2130970017, 2130970020, 2130970021, 2130970022, 2130970024, 2130970027, 2130970028};
    public static final int LinkageWheelLayout_wheel_atmospheric = 0;
    public static final int LinkageWheelLayout_wheel_curtain = 1;
    public static final int LinkageWheelLayout_wheel_curtainColor = 2;
    public static final int LinkageWheelLayout_wheel_curved = 3;
    public static final int LinkageWheelLayout_wheel_cyclic = 4;
    /**
     * Indexes 5 and 6 hold wheel_firstLabel and wheel_firstVisible, identifiers found in neither
     * other array, so the shared attributes after them sit at different indexes than in
     * DateTimeWheelLayout.
     */
    public static final int LinkageWheelLayout_wheel_firstLabel = 5;
    public static final int LinkageWheelLayout_wheel_firstVisible = 6;
    public static final int LinkageWheelLayout_wheel_hasSameWidth = 7;
    public static final int LinkageWheelLayout_wheel_indicator = 8;
    public static final int LinkageWheelLayout_wheel_indicatorColor = 9;
    public static final int LinkageWheelLayout_wheel_indicatorSize = 10;
    public static final int LinkageWheelLayout_wheel_itemAlign = 11;
    public static final int LinkageWheelLayout_wheel_itemDefaultPosition = 12;
    public static final int LinkageWheelLayout_wheel_itemSpace = 13;
    public static final int LinkageWheelLayout_wheel_itemTextColor = 14;
    public static final int LinkageWheelLayout_wheel_itemTextColorSelected = 15;
    public static final int LinkageWheelLayout_wheel_itemTextSize = 16;
    public static final int LinkageWheelLayout_wheel_itemVisibleCount = 17;
    public static final int LinkageWheelLayout_wheel_maxWidthText = 18;
    public static final int LinkageWheelLayout_wheel_maxWidthTextPosition = 19;
    /**
     * Index 20 is 2130970032, R$attr.wheel_onlyTwoLevel; the thirdLabel and thirdVisible entries
     * after it sit at 22 and 23.
     */
    public static final int LinkageWheelLayout_wheel_onlyTwoLevel = 20;
    public static final int LinkageWheelLayout_wheel_secondLabel = 21;
    public static final int LinkageWheelLayout_wheel_thirdLabel = 22;
    public static final int LinkageWheelLayout_wheel_thirdVisible = 23;
    public static final int[] LinkageWheelLayout = {2130969985, 2130969987, 2130969988, 2130969992, 2130969996, 2130970006, 2130970007, 2130970008, 2130970010, 2130970011, 2130970013, 2130970015, 2130970016, 2130970017, 2130970020, 2130970021, 2130970022, 2130970024, 2130970027, 2130970028, 2130970032, 2130970034, 2130970036, 2130970037};
    /**
     * WheelView has 32 entries, indexes 0 to 31, and pairs many attributes with a separate Enabled
     * variant, such as wheel_curtain at 2 and wheel_curtainEnabled at 5; each is its own
     * identifier with its own index.
     */
    public static final int WheelView_wheel_atmospheric = 0;
    public static final int WheelView_wheel_atmosphericEnabled = 1;
    public static final int WheelView_wheel_curtain = 2;
    public static final int WheelView_wheel_curtainColor = 3;
    public static final int WheelView_wheel_curtainCorner = 4;
    public static final int WheelView_wheel_curtainEnabled = 5;
    public static final int WheelView_wheel_curtainRadius = 6;
    public static final int WheelView_wheel_curved = 7;
    public static final int WheelView_wheel_curvedEnabled = 8;
    public static final int WheelView_wheel_curvedIndicatorSpace = 9;
    public static final int WheelView_wheel_curvedMaxAngle = 10;
    public static final int WheelView_wheel_cyclic = 11;
    public static final int WheelView_wheel_cyclicEnabled = 12;
    public static final int WheelView_wheel_hasSameWidth = 13;
    public static final int WheelView_wheel_indicator = 14;
    public static final int WheelView_wheel_indicatorColor = 15;
    public static final int WheelView_wheel_indicatorEnabled = 16;
    public static final int WheelView_wheel_indicatorSize = 17;
    public static final int WheelView_wheel_itemAlign = 18;
    public static final int WheelView_wheel_itemDefaultPosition = 19;
    public static final int WheelView_wheel_itemSpace = 20;
    public static final int WheelView_wheel_itemTextAlign = 21;
    public static final int WheelView_wheel_itemTextBoldSelected = 22;
    public static final int WheelView_wheel_itemTextColor = 23;
    public static final int WheelView_wheel_itemTextColorSelected = 24;
    public static final int WheelView_wheel_itemTextSize = 25;
    public static final int WheelView_wheel_itemTextSizeSelected = 26;
    /**
     * wheel_itemVisibleCount at 27 and wheel_visibleItemCount at 31 are two distinct identifiers,
     * 2130970024 and 2130970039, read through different indexes.
     */
    public static final int WheelView_wheel_itemVisibleCount = 27;
    public static final int WheelView_wheel_maxWidthText = 28;
    public static final int WheelView_wheel_maxWidthTextPosition = 29;
    public static final int WheelView_wheel_sameWidthEnabled = 30;
    public static final int WheelView_wheel_visibleItemCount = 31;
    /**
     * Elements 0 to 12 are consecutive identifiers from 2130969985 to 2130969997; the sequence
     * then resumes at 2130970008 for wheel_hasSameWidth at index 13.
     */
    public static final int[] WheelView = {2130969985, 2130969986, 2130969987, 2130969988, 2130969989, 2130969990, 2130969991, 2130969992, 2130969993, 2130969994, 2130969995, 2130969996, 2130969997, 2130970008, 2130970010, 2130970011, 2130970012, 2130970013, 2130970015, 2130970016, 2130970017, 2130970018, 2130970019, 2130970020, 2130970021, 2130970022, 2130970023, 2130970024, 2130970027, 2130970028, 2130970033, 2130970039};
}
