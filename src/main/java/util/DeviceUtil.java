package util;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.app.module.BaseRuntimeData;

/**
 * Whether the device has a usable SIM card, and whether a screen is the one in front.
 */
public class DeviceUtil {

    public static boolean hasSimCard(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager != null && manager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    public static boolean isTopActivity(Activity activity) {
        return BaseRuntimeData.getInstance().getCurrentActivity() == activity;
    }
}
