/*
 * Ties a recipe screen's image view to the shared ImageLoader. start builds the image address from
 * the screen's recipe id and queues a display with an AdjustBoundsImageListener. stop cancels
 * whatever display is still pending on that view.
 */
package com.velvoria.atkins;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * The load of a recipe screen's image, from the address FavoritesAdapter builds for the recipe id.
 */
class RecipeImageLoad {

	final FavRecipeDescription description;

	RecipeImageLoad(FavRecipeDescription description) {
		this.description = description;
	}

	void start() {
		// For recipe id "7" the address is AppState.uploadUrl followed by "recipe/7.jpg".
		String imageUrl = AppState.uploadUrl + "recipe/" + description.recipeId + ".jpg";
		ImageLoader.getInstance().displayImage(imageUrl, description.recipeImage,
				new AdjustBoundsImageListener(description, description.recipeImage));
	}

	void stop() {
		ImageLoader.getInstance().cancelDisplayTask(description.recipeImage);
	}
}
