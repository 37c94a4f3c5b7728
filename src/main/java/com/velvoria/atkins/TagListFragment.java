/*
 * Runs two kinds of RecipeApiTask. The first, started in onCreateView, fetches the tags and
 * overrides show to fill this list instead of opening another screen. A row tap then reads the tag
 * id from AppState.tagList at that position and runs a second task, whose default show opens the
 * recipe list.
 */
package com.velvoria.atkins;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * The Tags screen: the tags from the recipe API; a tap lists that tag's recipes.
 */
public class TagListFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_recipe_list_actvity, container, false);
		ListView tagListView = (ListView) view.findViewById(R.id.lvrecipe);
		// Failures of either task go through RecipeApiTask.showError with the text given here.
		new RecipeApiTask(getActivity(), "The tags could not be loaded.") {
			@Override
			boolean fetch() {
				return RecipeApi.fetchTags();
			}

			@Override
			void show() {
				ArrayList<String> names = new ArrayList<String>();
				for (Object tag : AppState.tagList) {
					names.add(((Tag) tag).getName());
				}
				tagListView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, names));
			}
		}.execute();
		// The listener is set before the tags arrive. Rows exist only after show has filled the
		// adapter in AppState.tagList order, so the tapped position indexes that list.
		tagListView.setOnItemClickListener((parent, row, position, id) -> {
			// Copied into a local so the anonymous task can read it in its background fetch.
			int tagId = ((Tag) AppState.tagList.get(position)).getId();
			new RecipeApiTask(getActivity(), "The recipes could not be loaded.") {
				@Override
				boolean fetch() {
					return RecipeApi.fetchRecipesByTag(tagId);
				}
			}.execute();
		});
		return view;
	}
}
