/*
 * Returns to MainActivity and finishes the detail screen, setting the intent's action from
 * AppState.tabMode.
 */
package com.velvoria.atkins;

import android.content.Intent;
import android.view.View;

class  HomeClickListener implements View.OnClickListener{
	
	final FavRecipeDescription description;
	
	HomeClickListener(FavRecipeDescription description){
		this.description = description;
	}

	@Override
	public void onClick(View v) {
		Intent intent=new Intent(description, MainActivity.class);
		// 0, 1 and 2 map to "recipe", "search" and "tag"; any other value leaves the action unset.
		if(AppState.tabMode==0)
			intent.setAction("recipe");
		else if(AppState.tabMode==1)
		intent.setAction("search");
		else if(AppState.tabMode==2)
			intent.setAction("tag");
		description.startActivity(intent);
		description.finish();			
	}
}
