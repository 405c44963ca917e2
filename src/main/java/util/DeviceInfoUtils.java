/*
 * Supplies a device id and a network type label for requests. The id is the system's ANDROID_ID
 * when the platform returns one. Otherwise a random UUID without dashes, 32 hex characters, is
 * made once and kept in PreferenceStore under "randomString", so later calls return the same
 * value. The label is "none" without a connected active network, "wifi" for Wi-Fi, and "mobile"
 * for any other connected type, ethernet included.
 */
package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import java.util.UUID;

import app.prefs2.PreferenceStore;

/**
 * Device id and network type sent with every request.
 */
public class DeviceInfoUtils {

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? getRandomDeviceId(context) : id;
    }

    public static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    public static String generateRandomDeviceId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * A random id kept in the preferences, made on first use.
     */
    public static String getRandomDeviceId(Context context) {
        String id = PreferenceStore.getInstance(context).getString("randomString");
        // An empty stored string counts as absent and is replaced and saved.
        if (id == null || id.isEmpty()) {
            id = generateRandomDeviceId();
            PreferenceStore.getInstance(context).putString("randomString", id);
        }
        return id;
    }
}
