/*
 * Names drawable resources by int ID. These IDs go to calls such as View.setBackgroundResource,
 * ImageView.setImageResource or ContextCompat.getDrawable, which load and inflate the resource
 * when they are called.
 */
package com.tormeza.coming;

public final class R$drawable {
  public static final int bg_border_stroke = 2131230854;

  public static final int dysmenorrhea_rating_bar = 2131230869;

  public static final int ic_launcher_background = 2131230874;

  public static final int icon_ai_chat = 2131230883;

  public static final int ps_demo_preview_grey_oval_normal = 2131230971;

  public static final int ps_demo_white_preview_selector = 2131230972;

  public static final int select_item_click = 2131231021;

  public static final int select_sex = 2131231022;

  public static final int selector_key_background = 2131231023;

  public static final int selector_red = 2131231024;

  public static final int shape_main_color_bg = 2131231025;

  public static final int splash_icon = 2131231026;

  public static final int web_widget_progressbar = 2131231070;
}
