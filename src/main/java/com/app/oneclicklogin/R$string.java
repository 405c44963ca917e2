/*
 * Defines integer identifiers for the custom_toast, other_login_way and switch_msg string
 * resources.
 */
package com.app.oneclicklogin;

public final class R$string {
    public static final int custom_toast = 0x7f120081;
    public static final int other_login_way = 0x7f120199;
    public static final int switch_msg = 0x7f120263;
}
