/*
 * Defines integer resource identifiers for the in_activity and out_activity animations.
 */
package com.app.oneclicklogin;

public final class R$anim {
    public static final int in_activity = 0x7f010043;
    public static final int out_activity = 0x7f010052;
}
