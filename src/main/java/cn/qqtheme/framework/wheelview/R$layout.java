/*
 * Holds two layout identifiers: include_date_time and include_linkage.
 */
package cn.qqtheme.framework.wheelview;

public final class R$layout {
    public static final int include_date_time = 2131492986;
    public static final int include_linkage = 2131492987;
}
