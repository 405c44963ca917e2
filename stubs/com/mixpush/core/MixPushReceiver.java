// Stand-in for the MixPush client: receiver of registration results and notification clicks.
package com.mixpush.core;

import android.content.Context;

public abstract class MixPushReceiver {
    public abstract void onRegisterSucceed(Context context, MixPushPlatform platform);

    public abstract void onNotificationMessageClicked(Context context, MixPushMessage message);
}
