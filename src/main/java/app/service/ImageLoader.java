/*
 * Loads an image from a path or URL into an ImageView; two variants take a drawable resource to
 * use as fallback or placeholder.
 */
package app.service;

import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(String imagePath, ImageView targetView);
    void displayImageWithFallback(String url, ImageView targetView, int fallbackResId);
    void displayImageWithPlaceholder(String url,ImageView targetView, int placeholderResId);
}
