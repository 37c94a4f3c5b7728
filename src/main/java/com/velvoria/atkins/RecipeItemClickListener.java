/*
 * Opens the favourite detail screen for a tapped row. The intent carries no extras, so the
 * position is passed only through AppState.selectedIndex, which is set before startActivity.
 */
package com.velvoria.atkins;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class RecipeItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final FavouriteListFragment fragment;
	RecipeItemClickListener(FavouriteListFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		AppState.selectedIndex = position;
		Intent intent=new Intent(fragment.getActivity(),FavRecipeDescription.class);
		fragment.startActivity(intent);
	}

}
