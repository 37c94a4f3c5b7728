package com.velvoria.atkins;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the favourite recipe screen for the tapped row.
 */
class RecipeItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final FavouriteListFragment fragment;
	RecipeItemClickListener(FavouriteListFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onItemClick(AdapterView arg0, View arg1, int index, long arg3) {
		// The intent has no extras, so the position reaches the next screen only through
		// AppState.selectedIndex.
		AppState.selectedIndex = index;
		Intent intent=new Intent(fragment.getActivity(),FavRecipeDescription.class);
		fragment.startActivity(intent);
	}

}
