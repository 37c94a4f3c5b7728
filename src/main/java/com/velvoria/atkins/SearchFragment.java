/*
 * The search button reads both fields, trimmed, and refuses to search only when both are empty.
 * Otherwise it runs a RecipeApiTask whose fetch calls RecipeApi.searchRecipes and whose default
 * show opens the recipe list.
 */
package com.velvoria.atkins;

import android.app.Fragment;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

/**
 * The Search screen: recipes by name and ingredients.
 */
public class SearchFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_search, container, false);
		EditText nameField = (EditText) view.findViewById(R.id.search_name);
		EditText ingredientsField = (EditText) view.findViewById(R.id.search_ingredients);
		view.findViewById(R.id.search_button).setOnClickListener(button -> {
			String name = nameField.getText().toString().trim();
			String ingredients = ingredientsField.getText().toString().trim();
			// One empty field is allowed and is sent to the server as an empty term.
			if (name.isEmpty() && ingredients.isEmpty()) {
				Toast.makeText(getActivity(), "Enter a recipe name or ingredients.", Toast.LENGTH_LONG).show();
				return;
			}
			// RecipeApi puts the terms into the address as they are.
			new RecipeApiTask(getActivity(), "The search could not be completed.") {
				@Override
				boolean fetch() {
					// Each term is percent-encoded, so "chili con carne" is sent as
					// "chili%20con%20carne".
					return RecipeApi.searchRecipes(Uri.encode(name), Uri.encode(ingredients));
				}
			}.execute();
		});
		return view;
	}
}
