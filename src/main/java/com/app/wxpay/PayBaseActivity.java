package com.app.wxpay;

import android.app.Activity;

/**
 * Base of the screen that WeChat opens with a pay result.
 */
public class PayBaseActivity extends Activity {
}
