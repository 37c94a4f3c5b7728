package com.velvoria.atkins;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.b.a.b.a.b_2;
import com.b.a.b.f.c_2;

/**
 * Only the overload that takes a Bitmap adds behaviour; the other two just defer to c_2.
 */
class RecipeImageListener extends c_2 {
	
	final FavoritesAdapter adapter;
	final ImageView imageView;
	
	RecipeImageListener(FavoritesAdapter adapter, ImageView imageView) {
		this.adapter = adapter;
		this.imageView = imageView;
	}
	
	@Override
	public void a(String imageUri, View view) {
		super.a(imageUri, view);
	}
	
	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		super.a(imageUri, view, loadedImage);
		// Lets the ImageView resize its bounds to keep the loaded bitmap's aspect ratio.
		imageView.setAdjustViewBounds(true);
	}
	
	@Override
	public void a(String imageUri, View view, b_2 failReason) {
	    super.a(imageUri, view, failReason);
	}
}
