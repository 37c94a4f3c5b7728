/*
 * Image-load callback for the recipe detail screen. Each of the three load events first runs the
 * base listener's handling and then calls the screen's showLoadState. Start passes (true, false),
 * success passes (false, false) and failure passes (false, true), so the first flag is set only
 * while loading and the second only after a failure.
 */
package com.velvoria.atkins;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

/**
 * After the base handling, turns on adjust-view-bounds for the held ImageView and shows the
 * screen's loading panel for the load's state.
 */
class AdjustBoundsImageListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
	final FavRecipeDescription description;
	final ImageView imageView;
    
	AdjustBoundsImageListener(FavRecipeDescription description,ImageView imageView){
		this.description = description;
		this.imageView=imageView;
	}
	

@Override
public void onLoadingStarted(String imageUri, View view) {
    super.onLoadingStarted(imageUri, view);
    description.showLoadState(true, false);
}

@Override
public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    super.onLoadingComplete(imageUri, view, loadedImage);
    // Bounds are adjusted only after a successful load, so the view can resize to keep the
    // bitmap's aspect ratio.
    imageView.setAdjustViewBounds(true);
    description.showLoadState(false, false);
}

@Override
public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
    super.onLoadingFailed(imageUri, view, failReason);
    description.showLoadState(false, true);
}
}
