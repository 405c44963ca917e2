package com.app.module.bean;

import com.app.module.BaseProtocol;

/**
 * 下单应答。
 */
public class PayInfo extends BaseProtocol {
}
