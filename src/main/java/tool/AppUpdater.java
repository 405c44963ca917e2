package tool;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Gets a new version of the app: the download address is opened in the browser, which downloads
 * and offers the installer.
 */
public class AppUpdater {

    public static void download(Activity activity, String url, String versionName, boolean force) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(intent);
    }
}
