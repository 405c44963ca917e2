// Stand-in for the WeChat OpenSDK: a request from WeChat; the stand-in never produces one.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
