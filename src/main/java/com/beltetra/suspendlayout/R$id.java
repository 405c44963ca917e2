/*
 * Integer resource ID constants for the view identifiers named by these fields.
 */
package com.beltetra.suspendlayout;

public final class R$id {
    public static final int all = 2131296340;
    public static final int left = 2131296637;
    public static final int none = 2131296765;
    public static final int right = 2131296852;
}
