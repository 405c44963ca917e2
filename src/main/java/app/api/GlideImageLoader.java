/*
 * Puts remote or local images into ImageViews through the ImageRequests builder. setContext must
 * run first: while context is null, every display method returns without touching the view. URL
 * loads share loadInternal, where -1 means "no fallback resource" and one resource serves as
 * placeholder, error and fallback image. The placeholder variant leaves the image uncropped, and
 * the fallback variant crops it to a circle.
 */
package app.api;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import app.common.ImageRequestBuilder;
import app.common.ImageRequests;
import app.service.ImageLoader;

import java.io.File;

public class GlideImageLoader implements ImageLoader{
	
	public static GlideImageLoader sInstance;
	public Context context = null;
	
	public static GlideImageLoader getInstance(){
		if(sInstance == null){
			sInstance = new GlideImageLoader();
		}
		return sInstance;
	}


	@Override
	public void displayImageWithPlaceholder(String url, ImageView imageView, int placeholderId) {
		loadInternal(url, imageView, placeholderId, false);
	}

	@Override
	public void displayImageWithFallback(String url, ImageView imageView, int fallbackResourceId) {
		loadInternal(url, imageView, fallbackResourceId, true);
	}
	

	@Override
	public void displayImage(String imagePath, ImageView imageView) {
		// An empty path returns quietly and leaves whatever the view already shows; local files
		// are always circle-cropped.
		if(TextUtils.isEmpty(imagePath) || context == null){
			return;
		}
		ImageRequests.with(context).load(new File(imagePath)).circleCrop().into(imageView);
	}

	public void loadInternal(String url, ImageView imageView, int fallbackResourceId, boolean circleCrop) {
		if(context == null){
			return;
		}
		if(imageView == null){
			return;
		}
		// With no URL nothing is requested: a given fallback is set directly, while
		// fallbackResourceId -1 leaves the view unchanged.
		if (TextUtils.isEmpty(url)) {
			if (fallbackResourceId != -1) {
				imageView.setImageResource(fallbackResourceId);
			}
			return;
		}
		ImageRequestBuilder<Drawable> requestBuilder = ImageRequests.with(context).load(url);
		if (fallbackResourceId != -1) {
			requestBuilder.placeholder(fallbackResourceId);
			requestBuilder.error(fallbackResourceId);
			requestBuilder.fallback(fallbackResourceId);
		}
		if(circleCrop){
			requestBuilder.circleCrop();
		}
		requestBuilder.into(imageView);
	}
	

	
	public void setContext(Context context) {
		this.context = context;
	}
}
