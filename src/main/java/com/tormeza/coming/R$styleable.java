/*
 * Lists the attribute IDs a custom view reads from XML, plus the index of each within that list.
 */
package com.tormeza.coming;

public final class R$styleable {
  /**
   * obtainStyledAttributes(attrs, MyRatingBar) returns a TypedArray with one slot per entry here.
   * Its only entry equals R$attr.type.
   */
  public static final int[] MyRatingBar = new int[] {
    2130969936
  };

  /**
   * This index points at R$attr.type inside MyRatingBar. TypedArray.getInt(MyRatingBar_type,
   * default) reads that attribute, and the index must stay equal to the entry's position in the
   * array.
   */
  public static final int MyRatingBar_type = 0;
}
