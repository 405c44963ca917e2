package util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.app.module.BaseRuntimeData;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import app.util.AppLog;
import java.util.List;

/**
 * Picks and shows pictures with the system's image picker and viewer. The picked image comes back
 * to the current screen's onActivityResult with PictureConfig.CHOOSE_REQUEST.
 */
public class PictureUtils {

    public static void selectAvatar() {
        selectImage(BaseRuntimeData.getInstance().getCurrentActivity());
    }

    public static void selectImage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * The picked file, as its path in both path and cut path.
     */
    public static List<LocalMedia> getSelectedMedia(Intent data) {
        List<LocalMedia> list = new ArrayList<>();
        if (data != null && data.getData() != null) {
            LocalMedia media = new LocalMedia();
            String path = data.getData().getPath();
            media.setPath(path);
            media.setCutPath(path);
            list.add(media);
        }
        return list;
    }

    public static void previewImage(String url) {
        Activity activity = BaseRuntimeData.getInstance().getCurrentActivity();
        Uri uri = AppUtils.isLocalPath(url) ? Uri.fromFile(new java.io.File(url)) : Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "image/*");
        try {
            activity.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            AppLog.error(e);
        }
    }
}
