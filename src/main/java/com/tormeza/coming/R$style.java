/*
 * Names style and theme resources by int ID, with values rising in name order. A theme ID passed
 * to Activity.setTheme affects only views inflated after the call, so it goes before
 * setContentView. A dialog style ID is given to the Dialog constructor.
 */
package com.tormeza.coming;

public final class R$style {
  public static final int Animation_Bottom_Dialog = 2131951626;

  public static final int AppTheme = 2131951627;

  public static final int FullTheme = 2131951921;

  public static final int Theme_Coming = 2131952183;

  public static final int Theme_beginBackground = 2131952264;

  public static final int WheelDefault = 2131952377;

  public static final int base_dialog = 2131952755;

  public static final int bottom_dialog = 2131952756;

  /**
   * This style ID differs from R$drawable.dysmenorrhea_rating_bar (2131230869). One names a style,
   * the other a drawable, and an API expecting one cannot use the other.
   */
  public static final int dysmenorrheaRatingBar = 2131952758;
}
