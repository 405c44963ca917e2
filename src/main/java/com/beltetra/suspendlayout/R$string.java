/*
 * A single integer resource ID constant for the application name string.
 */
package com.beltetra.suspendlayout;

public final class R$string {
    public static final int app_name = 2131886132;
}
