/*
 * Defines the integer identifier of the pay_result_tip string resource.
 */
package com.app.wxpay;

public final class R$string {
    public static final int pay_result_tip = 0x7f1201a3;
}
