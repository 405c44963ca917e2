// Stand-in for the Umeng one-key login SDK: clicks on the auth page, which never opens here.
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String data);
}
