/*
 * Reacts to the thumbnail loads that FavoritesAdapter starts through ImageLoader, with one
 * listener per row. It uses the ImageView stored at construction rather than the view argument
 * passed to each callback.
 */
package com.velvoria.atkins;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Only the overload that takes a Bitmap adds behaviour; the other two just defer to SimpleImageLoadingListener.
 */
class RecipeImageListener extends SimpleImageLoadingListener {
	
	final FavoritesAdapter adapter;
	final ImageView imageView;
	
	RecipeImageListener(FavoritesAdapter adapter, ImageView imageView) {
		this.adapter = adapter;
		this.imageView = imageView;
	}
	
	@Override
	public void onLoadingStarted(String imageUri, View view) {
		super.onLoadingStarted(imageUri, view);
	}
	
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		super.onLoadingComplete(imageUri, view, loadedImage);
		// Once the bitmap is set, adjustViewBounds lets the ImageView resize its bounds to keep
		// the image's aspect ratio.
		imageView.setAdjustViewBounds(true);
	}
	
	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	    super.onLoadingFailed(imageUri, view, failReason);
	}
}
