/*
 * Entry point for image loads: with binds a Glide request manager to the given context, whose
 * lifecycle Glide follows. Each load call wraps a fresh Glide request for a URL string or a file
 * in an ImageRequestBuilder.
 */
package app.common;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.File;

/**
 * Starts an image request on Glide.
 */
public class ImageRequests {
    private final RequestManager requestManager;

    private ImageRequests(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public static ImageRequests with(Context context) {
        return new ImageRequests(Glide.with(context));
    }

    public ImageRequestBuilder<Drawable> load(String url) {
        return new ImageRequestBuilder<>(requestManager.load(url));
    }

    public ImageRequestBuilder<Drawable> load(File file) {
        return new ImageRequestBuilder<>(requestManager.load(file));
    }
}
