/*
 * Names two animation resources by int ID, for APIs such as overridePendingTransition or
 * AnimationUtils.loadAnimation that take an anim resource ID.
 */
package com.tormeza.coming;

public final class R$anim {
  public static final int bottom_dialog_enter = 2130771981;

  public static final int bottom_dialog_exit = 2130771982;
}
