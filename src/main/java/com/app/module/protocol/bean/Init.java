/*
 * Carries account values on a BaseProtocol: an auth flag, vipLevel, birthdayCount,
 * imageCloudAddress, vipExpireAt and smsCount. Each field has a plain getter and setter with no
 * validation. Unset fields read as false, 0 or null.
 */
package com.app.module.protocol.bean;

import com.app.module.BaseProtocol;

public class Init extends BaseProtocol {
    private boolean auth;
    private int vipLevel;
    private int birthdayCount;
    private String imageCloudAddress;
    /**
     * vipExpireAt and smsCount are long, while vipLevel and birthdayCount are int, so keep the
     * types matched when copying values in.
     */
    private long vipExpireAt;
    private long smsCount;

    public int getBirthdayCount() {
        return birthdayCount;
    }

    public String getImageCloudAddress() {
        return imageCloudAddress;
    }

    public long getSmsCount() {
        return smsCount;
    }

    public long getVipExpireAt() {
        return vipExpireAt;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public boolean isAuth() {
        return auth;
    }

    public void setAuth(boolean auth) {
        this.auth = auth;
    }

    public void setBirthdayCount(int birthdayCount) {
        this.birthdayCount = birthdayCount;
    }

    public void setImageCloudAddress(String imageCloudAddress) {
        this.imageCloudAddress = imageCloudAddress;
    }

    public void setSmsCount(long smsCount) {
        this.smsCount = smsCount;
    }

    public void setVipExpireAt(long vipExpireAt) {
        this.vipExpireAt = vipExpireAt;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }
}
