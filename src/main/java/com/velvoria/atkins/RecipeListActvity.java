/*
 * Builds its rows once in onCreate from AppState.favouriteList, in list order, so a row's position
 * is also the recipe's index in that list. A tap stores that index in AppState.selectedIndex
 * before starting FavRecipeDescription, which reads the recipe back from the same list.
 */
package com.velvoria.atkins;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Lists by name the recipes that the last fetch or search left in AppState.favouriteList; a tap
 * opens that recipe.
 */
public class RecipeListActvity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Uses the same layout and lvrecipe list as the Recipes and Tags screens.
		setContentView(R.layout.activity_recipe_list_actvity);
		ArrayList<String> names = new ArrayList<String>();
		for (Object recipe : AppState.favouriteList) {
			names.add(((FavouriteRecipe) recipe).getName());
		}
		ListView recipeListView = (ListView) findViewById(R.id.lvrecipe);
		recipeListView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		recipeListView.setOnItemClickListener((parent, row, position, id) -> {
			AppState.selectedIndex = position;
			startActivity(new Intent(this, FavRecipeDescription.class));
		});
	}
}
