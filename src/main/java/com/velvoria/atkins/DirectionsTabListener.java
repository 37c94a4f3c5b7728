/*
 * Switches the recipe detail screen to its directions tab. It disables the directions tab and
 * enables the ingredients tab, so only the other tab stays clickable. It then reloads both texts
 * from the screen's fields, shows directions and hides ingredients.
 */
package com.velvoria.atkins;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

class  DirectionsTabListener implements View.OnClickListener{
	
	final FavRecipeDescription description;
	final Typeface typeface;
	
	
	DirectionsTabListener(FavRecipeDescription description,Typeface typeface){
		this.description = description;
		this.typeface = typeface;
	}

	@Override
	public void onClick(View v) {
		
		description.ingredientsTab.setEnabled(true);			
		description.directionsTab.setEnabled(false);
       
       description.ingredientsText.setText(description.ingredients);
       description.directionsText.setText(description.directions);	      
       description.directionsText.setVisibility(View.VISIBLE);
       description.ingredientsText.setVisibility(View.GONE);
       // Only the directions text gets the supplied typeface; the ingredients handler sets none.
       description.directionsText.setTypeface(typeface);
       description.ingredientsTab.setTextColor(Color.parseColor("#696969")); 	
       description.directionsTab.setTextColor(Color.parseColor("#343434")); 	
	}
}
