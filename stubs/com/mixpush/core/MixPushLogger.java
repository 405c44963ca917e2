// Stand-in for the MixPush client: log sink set by the app.
package com.mixpush.core;

public interface MixPushLogger {
    void log(String tag, String msg);

    void log(String tag, String msg, Throwable throwable);
}
