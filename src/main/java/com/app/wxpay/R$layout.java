/*
 * Defines the integer identifier of the pay_result layout resource.
 */
package com.app.wxpay;

public final class R$layout {
    public static final int pay_result = 0x7f0b00ec;
}
