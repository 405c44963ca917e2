/*
 * Names color resources by int ID, and the values rise down the list in name order. Each value is
 * a resource handle, not an ARGB color. It must be resolved first, for example with
 * ContextCompat.getColor or Resources.getColor, before it goes to a method such as
 * TextView.setTextColor(int). Given the raw ID, that method reads the ID's bits as a color.
 */
package com.tormeza.coming;

public final class R$color {
  public static final int aunt = 2131099677;

  public static final int black = 2131099682;

  public static final int body_color = 2131099683;

  public static final int colorAccent = 2131099696;

  /**
   * colorPrimary and colorPrimaryDark are separate resources with consecutive IDs. Changing the
   * color behind one leaves the other as it is.
   */
  public static final int colorPrimary = 2131099697;

  public static final int colorPrimaryDark = 2131099698;

  public static final int drawable_color_list_pressed = 2131099744;

  public static final int end_main_color = 2131099748;

  public static final int foresee_aunt = 2131099753;

  public static final int globle_color = 2131099754;

  public static final int mainColor = 2131100100;

  public static final int other_color = 2131100289;

  public static final int period_ovulation = 2131100290;

  public static final int pressed_end_main_color = 2131100292;

  public static final int pressed_start_main_color = 2131100293;

  public static final int purple_200 = 2131100347;

  public static final int purple_500 = 2131100348;

  public static final int purple_700 = 2131100349;

  public static final int security = 2131100356;

  public static final int splite_color = 2131100357;

  public static final int start_main_color = 2131100358;

  public static final int teal_200 = 2131100365;

  public static final int teal_700 = 2131100366;

  public static final int text_hint_color = 2131100367;

  public static final int title_color = 2131100368;

  public static final int white = 2131100408;

  public static final int white_normal = 2131100409;
}
