// Stand-in for the MixPush client: a push platform and the regId it handed out.
package com.mixpush.core;

public class MixPushPlatform {
    private final String platformName;
    private final String regId;

    public MixPushPlatform(String platformName, String regId) {
        this.platformName = platformName;
        this.regId = regId;
    }

    public String getRegId() {
        return regId;
    }

    @Override
    public String toString() {
        return "MixPushPlatform{platformName='" + platformName + "', regId='" + regId + "'}";
    }
}
