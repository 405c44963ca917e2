/*
 * Resource ID constants for the two custom attributes read by the draggable layout.
 */
package com.beltetra.suspendlayout;

public final class R$attr {
    public static final int direction = 2130968947;
    public static final int showPercent = 2130969642;
}
