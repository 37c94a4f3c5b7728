/*
 * Adapts the cuisine list of a CuisineListFragment to a ListView, reading the fragment's
 * cuisineList on every call rather than keeping a copy. Each row reuses the favourite-list row
 * layout and shows the title, the description with " recipes" appended, and an image that the
 * shared ImageLoader loads off the UI thread. The fragment's list must be non-null whenever the
 * ListView asks for a count or a row.
 */
package com.velvoria.atkins;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * One row a cuisine of the fragment's list: its image, title and number of recipes.
 */
public class CuisineListAdapter extends BaseAdapter {

	/**
	 * Held so that getCount, getItem and getView all see whatever list the fragment holds at the
	 * moment of the call.
	 */
	final CuisineListFragment fragment;
	private final LayoutInflater inflater;

	public CuisineListAdapter(CuisineListFragment fragment, Context context) {
		this.fragment = fragment;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return fragment.cuisineList.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.cuisineList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id only names the same cuisine while the list
		// order stays unchanged.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is refilled in place. A null convertView inflates a new row without
		// attaching it, because the ListView attaches it itself.
		View row = convertView != null ? convertView : inflater.inflate(R.layout.fav_recipelist, parent, false);
		// For a cuisine whose description is "3", the second text line of the row reads "3
		// recipes".
		CuisineItem cuisine = fragment.cuisineList.get(position);
		((TextView) row.findViewById(R.id.fav_title)).setText(cuisine.getTitle());
		// RecipeApi keeps the cuisine's recipe count as its description.
		((TextView) row.findViewById(R.id.fav_time)).setText(cuisine.getDescription() + " recipes");
		ImageView image = (ImageView) row.findViewById(R.id.fav_icon);
		// The image arrives later, on this view, and FadeInImageListener receives the load's
		// callbacks.
		ImageLoader.getInstance().displayImage(cuisine.getImageUrl(), image, new FadeInImageListener());
		return row;
	}
}
