/*
 * Names one attribute resource by int ID. The same number, 2130969936, is the only entry of
 * R$styleable.MyRatingBar.
 */
package com.tormeza.coming;

public final class R$attr {
  public static final int type = 2130969936;
}
