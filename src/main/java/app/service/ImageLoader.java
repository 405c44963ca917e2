package app.service;

import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(String id, ImageView targetView);
    /**
     * The last int is an Android resource id for the fallback or placeholder image.
     */
    void displayImageWithFallback(String id, ImageView targetView, int lfbResId);
    void displayImageWithPlaceholder(String id,ImageView targetView, int phResId);
}
