package com.velvoria.atkins;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Runs the b_2 call with 500 only the first time a given image URI loads.
 */
class FadeInImageListener extends com.b.a.b.f.c_2 {

	/**
	 * Static and synchronized, so one set of seen URIs is shared by all instances and threads for
	 * the process lifetime.
	 */
	final static List displayedImages = Collections.synchronizedList(new LinkedList());

   @Override
   public void a(String imageUri, View view, Bitmap loadedImage) {
        // A null bitmap is ignored and is not recorded.
        if (loadedImage != null) {
            // The view is cast, so this listener only works on ImageView targets.
            ImageView imageView = (ImageView) view;
            boolean firstDisplay = !displayedImages.contains(imageUri);
            if (firstDisplay) {
                com.b.a.b.c.b_2.a(imageView, 500);
                displayedImages.add(imageUri);
            }
       }
   }
}
