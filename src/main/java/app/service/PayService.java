/*
 * Creates a payment order and delivers the PayInfo through a callback.
 */
package app.service;

import com.app.module.bean.PayInfo;

import callback.ResultCallback;

public interface PayService {
    void createOrder(String orderType, int payType, ResultCallback<PayInfo> resultCallback);
}
