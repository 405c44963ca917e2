/*
 * Names dimension resources by int ID, with values rising in name order. Resources.getDimension
 * turns an ID into a float pixel size for the current density. getDimensionPixelSize rounds that
 * to whole pixels, with at least one for a nonzero size. getDimensionPixelOffset truncates
 * instead.
 */
package com.tormeza.coming;

public final class R$dimen {
  /**
   * A text size read through getDimension is already in pixels. It goes to TextView.setTextSize
   * with TypedValue.COMPLEX_UNIT_PX, because the one-argument form treats the number as sp and
   * scales it a second time.
   */
  public static final int body_text_size = 2131165266;

  public static final int corners_radius = 2131165278;

  public static final int default_text_size = 2131165280;

  public static final int dp_70 = 2131165334;

  public static final int fifteen_text_size = 2131165338;

  public static final int main_tab_item_image_and_text = 2131165651;

  public static final int min_text_size = 2131165689;

  public static final int person_item_padding = 2131165900;

  public static final int record_check_padding = 2131165902;

  public static final int record_item_padding = 2131165903;

  public static final int seventeen_text_size = 2131165904;

  public static final int splite_size = 2131165905;

  public static final int thirteen_text_size = 2131165910;

  public static final int title_text_size = 2131165911;

  public static final int view_block_size = 2131165942;
}
