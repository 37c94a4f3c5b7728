package com.velvoria.atkins;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

/**
 * After the base handling, turns on adjust-view-bounds for the held ImageView.
 */
class AdjustBoundsImageListener extends com.b.a.b.f.c_2 {
	final FavRecipeDescription description;
	final ImageView imageView;
    
	AdjustBoundsImageListener(FavRecipeDescription description,ImageView imageView){
		this.description = description;
		this.imageView=imageView;
	}
	

@Override
public void a(String imageUri, View view) {
    super.a(imageUri, view);
}

@Override
public void a(String imageUri, View view, Bitmap loadedImage) {
    // The super call comes first. The held imageView is changed, not the passed view.
    super.a(imageUri, view, loadedImage);
    imageView.setAdjustViewBounds(true);
}

@Override
public void a(String imageUri, View view, com.b.a.b.a.b_2 failReason) {
    super.a(imageUri, view, failReason);
}
}
