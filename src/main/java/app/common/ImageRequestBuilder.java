/*
 * Wraps a Glide request so callers can chain placeholder, error and fallback images and a circular
 * crop before into starts the load into a view. Each option stores the builder Glide returns,
 * since Glide may hand back a new builder rather than change the one it was called on.
 */
package app.common;

import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;

/**
 * The images shown while loading, on error and for no address, the crop, and the target view.
 */
public class ImageRequestBuilder<T> {
    private RequestBuilder<T> builder;

    ImageRequestBuilder(RequestBuilder<T> builder) {
        this.builder = builder;
    }

    public ImageRequestBuilder<T> placeholder(int resId) {
        builder = builder.placeholder(resId);
        return this;
    }

    public ImageRequestBuilder<T> error(int resId) {
        builder = builder.error(resId);
        return this;
    }

    public ImageRequestBuilder<T> fallback(int resId) {
        builder = builder.fallback(resId);
        return this;
    }

    public ImageRequestBuilder<T> circleCrop() {
        builder = builder.circleCrop();
        return this;
    }

    public void into(ImageView imageView) {
        builder.into(imageView);
    }
}
