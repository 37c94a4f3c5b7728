/*
 * Click handler that only delegates to the detail screen's retry method.
 */
package com.velvoria.atkins;

import android.view.View;

class  RetryClickListener implements View.OnClickListener{

	final FavRecipeDescription description;
	
	RetryClickListener(FavRecipeDescription description){
		this.description = description;
	}

	@Override
	public void onClick(View v) {
         description.retry();
		
	}
}
