/*
 * Shows the cuisines as the Recipes screen. onCreateView inflates the list and starts a
 * CuisineListTask that is given this fragment. A row tap stores the cuisine's id in
 * selectedCuisine and starts a RecipeListTask on the same fragment. Both error methods report
 * through RecipeApiTask.showError, so any message the server sent is appended.
 */
package com.velvoria.atkins;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * The Recipes screen: the cuisines from the recipe API; a tap lists that cuisine's recipes.
 */
public class CuisineListFragment extends Fragment {
	Context context;
	/**
	 * CuisineListAdapter reads this list for every row.
	 */
	ArrayList<CuisineItem> cuisineList;
	ListView cuisineListView;
	ProgressDialog progressDialog;
	int selectedCuisine;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		context = getActivity();
		View view = inflater.inflate(R.layout.activity_recipe_list_actvity, container, false);
		cuisineListView = (ListView) view.findViewById(R.id.lvrecipe);
		cuisineListView.setOnItemClickListener((parent, row, position, id) -> {
			// The id is stored before the task starts, because the task receives only the fragment
			// and can read the id from there.
			selectedCuisine = cuisineList.get(position).getId();
			new RecipeListTask(this).execute();
		});
		// Runs on every onCreateView, so coming back to this screen fetches the cuisines again.
		new CuisineListTask(this).execute();
		return view;
	}

	void showCuisineError() {
		RecipeApiTask.showError(getActivity(), "The cuisines could not be loaded.");
	}

	void showRecipeError() {
		RecipeApiTask.showError(getActivity(), "The recipes could not be loaded.");
	}
}
