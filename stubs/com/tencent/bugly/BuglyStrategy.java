// Stand-in for the Tencent Bugly SDK: keeps the strategy values; crash reporting is not rebuilt.
package com.tencent.bugly;

public class BuglyStrategy {
    private String deviceID;
    private String deviceModel;
    private String appChannel;

    public BuglyStrategy setDeviceID(String deviceID) {
        this.deviceID = deviceID;
        return this;
    }

    public BuglyStrategy setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
        return this;
    }

    public BuglyStrategy setAppChannel(String appChannel) {
        this.appChannel = appChannel;
        return this;
    }
}
