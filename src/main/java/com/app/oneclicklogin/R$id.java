/*
 * Defines integer identifiers for the tv_qq, tv_switch, tv_weixin and view_title_left views.
 */
package com.app.oneclicklogin;

public final class R$id {
    public static final int tv_qq = 0x7f090389;
    public static final int tv_switch = 0x7f09039a;
    public static final int tv_weixin = 0x7f0903ae;
    public static final int view_title_left = 0x7f0903cb;
}
