/*
 * Fades an image in over 500 ms the first time its URI finishes loading.
 */
package com.velvoria.atkins;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Runs the fade-in animation of 500 ms only the first time a given image URI loads.
 */
class FadeInImageListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

	/**
	 * Static, so the record of animated URIs outlives each listener instance and is shared by all
	 * of them; it is synchronized for loads finishing on different threads.
	 */
	final static List displayedImages = Collections.synchronizedList(new LinkedList());

   @Override
   public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A null bitmap is skipped and its URI is not recorded, so a later successful load still
        // fades in.
        if (loadedImage != null) {
            ImageView imageView = (ImageView) view;
            boolean firstDisplay = !displayedImages.contains(imageUri);
            if (firstDisplay) {
                com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer.animate(imageView, 500);
                displayedImages.add(imageUri);
            }
       }
   }
}
