/*
 * Holds three style identifiers: WheelDateTime, WheelDefault and WheelLinkage.
 */
package cn.qqtheme.framework.wheelview;

public final class R$style {
    public static final int WheelDateTime = 2131952376;
    public static final int WheelDefault = 2131952377;
    public static final int WheelLinkage = 2131952378;
}
