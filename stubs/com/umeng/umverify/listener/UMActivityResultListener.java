// Stand-in for the Umeng one-key login SDK: activity results of the auth page, which never opens here.
package com.umeng.umverify.listener;

import android.content.Intent;

public interface UMActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent intent);
}
