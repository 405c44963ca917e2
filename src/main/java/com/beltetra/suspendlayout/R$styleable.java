/*
 * Groups the draggable layout's attributes into one array for obtainStyledAttributes; each index
 * constant points into that array.
 */
package com.beltetra.suspendlayout;

public final class R$styleable {
    public static final int[] DraggableFrameLayout;
    /**
     * The two index constants match the array order, and the array entries equal the R$attr
     * direction and showPercent IDs.
     */
    public static final int DraggableFrameLayout_direction = 0;
    public static final int DraggableFrameLayout_showPercent = 1;
    static {
        DraggableFrameLayout =
                new int[] { 2130968947, 2130969642 };
    }
}
