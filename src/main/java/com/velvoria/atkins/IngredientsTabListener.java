/*
 * Mirror of the directions tab handler. It disables the ingredients tab and enables the directions
 * tab, reloads both texts, shows ingredients and hides directions.
 */
package com.velvoria.atkins;

import android.graphics.Color;
import android.view.View;

class  IngredientsTabListener implements View.OnClickListener{
	
	final FavRecipeDescription description;
	
	IngredientsTabListener(FavRecipeDescription description){
		this.description = description;
	}

	@Override
	public void onClick(View v) {
	
		description.ingredientsTab.setEnabled(false);	
		description.directionsTab.setEnabled(true);
        description.ingredientsText.setText(description.ingredients);
        description.directionsText.setText(description.directions);
        description.directionsText.setVisibility(View.GONE);
        description.ingredientsText.setVisibility(View.VISIBLE);
       
        // The chosen tab gets the darker colour and the other the lighter one, the reverse of the
        // directions handler.
        description.ingredientsTab.setTextColor(Color.parseColor("#343434")); 
        description.directionsTab.setTextColor(Color.parseColor("#696969")); 
   }
}
