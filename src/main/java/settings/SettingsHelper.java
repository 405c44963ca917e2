package settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.prefs2.PreferenceStore;

/**
 * Keeps what WeChat hands back (the login code, the share result) for the code that waits for it,
 * and opens the app's page in the system settings.
 */
public class SettingsHelper {
    private final Context context;

    private SettingsHelper(Context context) {
        this.context = context;
    }

    public static SettingsHelper getInstance(Context context) {
        return new SettingsHelper(context.getApplicationContext());
    }

    public void saveWxLoginCode(String code) {
        PreferenceStore.getInstance(context).putString("wxLoginCode", code);
    }

    public String getWxLoginCode() {
        return PreferenceStore.getInstance(context).getString("wxLoginCode");
    }

    public void saveShareResult(int errCode) {
        PreferenceStore.getInstance(context).putInt("wxShareResult", errCode);
    }

    public int getShareResult() {
        return PreferenceStore.getInstance(context).getInt("wxShareResult", -1);
    }

    public void open() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
