/*
 * Static helpers built on the app's Context: copying plain text to the clipboard, summing and
 * formatting the cache folder's size, reading this package's version code and name, hashing the
 * package name plus version code into an MD5 hex key, giving the default time zone id, and opening
 * the notification settings screen. The version readers share one package lookup that turns any
 * failure into null, so they fall back to 0 or an empty string instead of throwing, and the key
 * inherits that fallback.
 */
package util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.format.Formatter;

import java.io.File;
import java.security.MessageDigest;
import java.util.TimeZone;

/**
 * Clipboard, cache, package and system-settings helpers.
 */
public class ClipboardUtils {

    public static void copy(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label "text" only describes the clip; the given string becomes the new primary clip
        // as plain text.
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * The size of the app's cache folder, formatted for display, such as "1.2 MB".
     */
    public static String getCacheSize(Context context) {
        // folderSize walks the whole cache tree on the calling thread, so the cost grows with the
        // number of cached files.
        return Formatter.formatFileSize(context, folderSize(context.getCacheDir()));
    }

    private static long folderSize(File file) {
        File[] children = file.listFiles();
        // listFiles gives null for a plain file, and also for a folder it cannot read, so the
        // recursion stops there and counts that entry's own length.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += folderSize(child);
        }
        return size;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flags 0 asks only for the basic PackageInfo; any exception, such as the package not
            // being found, becomes null for the readers below.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // Zero here means the package lookup failed.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    /**
     * A key of this install's package: the MD5 of the package name and version.
     */
    public static String getCkey(Context context) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((context.getPackageName() + getVersionCode(context)).getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps leading zeros, so each of the 16 digest bytes gives exactly two
                // lowercase hex digits, 32 characters in all.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // Any failure, for example a missing algorithm or encoding, yields an empty key rather
            // than an exception.
            return "";
        }
    }

    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        // API 26 and up open the app's own notification page, addressed by the package extra;
        // older versions fall back to the app details page, addressed by a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // NEW_TASK lets a non-Activity context, such as the application, start the settings
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
