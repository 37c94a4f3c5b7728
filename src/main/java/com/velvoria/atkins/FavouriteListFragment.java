/*
 * Builds the favourites screen from the local database each time its view is created. Stored
 * records are copied into new objects, published as AppState.favouriteList and shown through
 * FavoritesAdapter. When there are none, a dialog says so instead. A tapped row stores its
 * position in AppState.selectedIndex for the detail screen, so the order of this list decides
 * which recipe each index means.
 */
package com.velvoria.atkins;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class FavouriteListFragment extends  Fragment{
	Context context;
	LinearLayout adLayout;
	ListView recipeListView;
	ArrayList<FavouriteRecipe> favourites=new ArrayList<FavouriteRecipe>();
	
	
	FavouriteDatabase favouriteDatabase;
     
	/**
	 * Display options: cache in memory and on disk, honour EXIF orientation, and fade in over 300
	 * ms.
	 */
	com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
	.cacheInMemory(true)
	.cacheOnDisk(true)
	.considerExifParams(true)	
	.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300))
	.build();
	
	@Override
	    public View onCreateView(LayoutInflater inflater, ViewGroup container,
	            Bundle savedInstanceState) {
		// The context and database are taken here rather than at construction, because getActivity
		// is available only once the fragment is attached.
		context=getActivity();
		favouriteDatabase = new FavouriteDatabase(context);  
		View view = inflater.inflate(R.layout.activity_recipe_list_actvity, container, false);
		
		
		recipeListView=(ListView) view.findViewById(R.id.lvrecipe);
		adLayout=(LinearLayout) view.findViewById(R.id.ad);
		List<FavouriteRecipe> storedFavourites = favouriteDatabase.getFavourites();
		// copy each stored favourite into a fresh object for the shared list
		for(FavouriteRecipe f:storedFavourites){
			FavouriteRecipe favourite = new FavouriteRecipe();
			favourite.setKeywords(f.getKeywords());
			favourite.setTitle(f.getTitle());
			favourite.setThumbnail(f.getThumbnail());
			favourite.setId(f.getId());
			favourite.setDescription(f.getDescription());
			favourite.setIngredients(f.getIngredients());
			favourite.setVideo(f.getVideo());
			favourite.setTags(f.getTags());
			favourite.setDirections(f.getDirections());			
			favourites.add(favourite);
		}
		
		AppState.favouriteList = favourites;
		// With no favourites, no adapter is set and the dialog's OK handler receives this
		// fragment.
		if(favourites.size()>0){
		FavoritesAdapter adapter = new FavoritesAdapter(this, context);
		adapter.notifyDataSetChanged();
		recipeListView.setAdapter(adapter); 
		}
		else
		{
			AlertDialog.Builder dialogBox=new AlertDialog.Builder(getActivity());
			dialogBox.setMessage("No recipe has been marked as favourite");
			dialogBox.setCancelable(true);
			dialogBox.setPositiveButton("OK", new NoFavouritesDismissListener(this));
			dialogBox.create().show();
		}	
		
		
		// Attached even when the list is empty; with no adapter there are no rows to tap.
		recipeListView.setOnItemClickListener(new RecipeItemClickListener(this));
		
		return view;
	}

	/**
	 * Only calls super, so the list is reloaded only when the view is created again.
	 */
	@Override
	public void onResume() {
	    super.onResume();
	}
	
}
