/*
 * Toggles the shown recipe's favourite state. The screen's isFavourite flag chooses between
 * removing the record by recipe id and adding a new FavouriteRecipe built from the screen's
 * fields. The icon and flag are then updated to match, so the next click does the opposite.
 */
package com.velvoria.atkins;

import android.view.View;

class  FavouriteToggleListener implements View.OnClickListener{
	final FavRecipeDescription description;
	
	FavouriteToggleListener(FavRecipeDescription description){
		this.description = description;
	}

	@Override
	public void onClick(View v) {
		if(description.isFavourite){
			description.favouriteDatabase.removeFavourite(description.recipeId);
			description.favouriteIcon.setImageResource(R.drawable.favourites_blk);
			description.isFavourite =false;
		}else{
		description.favouriteDatabase.addFavourite(new  FavouriteRecipe(description.recipeId,description.recipeTitle,description.directions,description.ingredients,description.recipeDescription,description.keywords,description.thumbnail,description.video,description.tags,description.category));
		description.favouriteIcon.setImageResource(R.drawable.favourite);
		description.isFavourite =true;
		}
	}
}
