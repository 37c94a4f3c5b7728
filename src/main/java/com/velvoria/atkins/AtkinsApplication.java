/*
 * Sets up the process-wide ImageLoader singleton with its default configuration in
 * Application.onCreate. Every later ImageLoader.getInstance().displayImage call in the adapters
 * and the recipe screen relies on this having run first.
 */
package com.velvoria.atkins;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Initialises the image loader once for the process, before any screen shows an image.
 */
public class AtkinsApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}
}
