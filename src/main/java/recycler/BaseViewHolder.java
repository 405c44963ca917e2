/*
 * View holder that caches child views by id and offers chainable setters for text, images, click
 * listeners, selection and visibility. Each helper looks the view up through findViewById, does
 * nothing when the id is not found in the item layout, and returns this so calls can be chained.
 * Images go through the GlideImageLoader singleton's displayImageWithPlaceholder.
 */
package recycler;

import android.net.Uri;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.ansen.shape.AnsenTextView;

import app.api.GlideImageLoader;
import app.service.ImageLoader;

import java.io.File;
import java.util.HashSet;
import java.util.LinkedHashSet;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set by BaseRecyclerAdapter.onCreateViewHolder right after the holder is built.
     */
    public BaseRecyclerAdapter adapter;
    /**
     * Cache from view id to view, filled lazily by findViewById.
     */
    public final SparseArray<View> views = new SparseArray<>();
    public final LinkedHashSet<Integer> selectedIds = new LinkedHashSet<>();
    public final LinkedHashSet<Integer> checkedIds = new LinkedHashSet<>();
    public final HashSet<Integer> idSet = new HashSet<>();
    public ImageLoader imageLoader = GlideImageLoader.getInstance();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
    /**
     * Makes the same call as loadImageWithPlaceholder; both pass the placeholder resource straight
     * through to the loader.
     */
    public void loadImage(@IdRes int viewId, String url, int resDefaultImg) {
        ImageView imageView = findViewById(viewId);
        if (imageView != null) {

            imageLoader.displayImageWithPlaceholder(url, imageView, resDefaultImg);
        }
    }

    public void setLocalImage(int viewId, String path) {
        ImageView imageView = findViewById(viewId);
        if (imageView != null) {
            // Builds a file URI from the argument, so path must be a file system path rather than
            // a URL.
            File file = new File(path);
            imageView.setImageURI(Uri.fromFile(file));
        }
    }

    public void loadImageDefault(int viewId, String url) {
        // Passes -1 as the placeholder resource.
        loadImageWithPlaceholder(viewId, url, -1);
    }

    public void loadImageWithPlaceholder(int viewId, String url, int resDefaultImg) {
        ImageView imageView = findViewById(viewId);
        if (imageView != null) {
            imageLoader.displayImageWithPlaceholder(url, imageView, resDefaultImg);
        }
    }


    /**
     * A lookup that finds nothing stores null, and because get then returns null again, the item
     * view is searched again on the next call. The cast is unchecked, so a wrong expected type
     * fails at the caller.
     */
    public <T extends View> T findViewById(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);

        }
        return (T) view;

    }

    public BaseViewHolder setAdapter(BaseRecyclerAdapter adapter) {
        this.adapter = adapter;
        return this;
    }


    public BaseViewHolder setImageResource(@IdRes int viewId, @DrawableRes int resId) {
        ImageView imageView = findViewById(viewId);
        if (imageView != null) {
            imageView.setImageResource(resId);
        }
        return this;
    }


    public BaseViewHolder setOnClickListener(@IdRes int viewId, View.OnClickListener listener) {
        View view = findViewById(viewId);
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }

    public BaseViewHolder setChecked(@IdRes int viewId, boolean checked) {
        View view = findViewById(viewId);
        if (view != null) {
            // AnsenTextView gets its two-argument setSelected; other views use the plain selected
            // state.
            if (view instanceof AnsenTextView) {
                ((AnsenTextView) view).setSelected(checked, true);
            } else {
                view.setSelected(checked);
            }
        }
        return this;
    }


    public BaseViewHolder setTextRes(@IdRes int viewId, @StringRes int res) {
        TextView tv = findViewById(viewId);
        if (tv != null) {
            tv.setText(res);
        }
        return this;
    }

    public BaseViewHolder setText(@IdRes int viewId, CharSequence charSequence) {
        TextView tv = findViewById(viewId);
        if (tv != null) {
            tv.setText(charSequence);
        }
        return this;
    }

    //设置可见性
    public BaseViewHolder setVisibility(@IdRes int viewId, int visible) {
        View view = findViewById(viewId);
        if (view != null) {
            view.setVisibility(visible);
        }
        return this;
    }

    //可见 - INVISIBLE
    public BaseViewHolder setVisible(@IdRes int viewId, boolean visible) {
        View view = findViewById(viewId);
        if (view != null) {
            // INVISIBLE keeps the view's space in the layout; use setVisibility for GONE.
            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
        return this;
    }

}
