/*
 * Shows one recipe. onCreate copies the recipe's fields out of the shared list once and binds the
 * views. It reads the favourite mark from FavouriteDatabase and passes this activity to small
 * listener classes for the tabs and the video, favourite, home, refresh and retry buttons. The
 * image loads last through a RecipeImageLoad, and its start and stop, the retry method and the
 * cancel button drive the loading panel through showLoadState. AppState.selectedIndex must point
 * into AppState.favouriteList before this activity starts.
 */
package com.velvoria.atkins;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One recipe, a favourite or a fetched one, taken from AppState.favouriteList at
 * AppState.selectedIndex: its title, image, description, video and the Ingredients and Directions
 * tabs, and the favourite mark.
 */
public class FavRecipeDescription extends Activity {

	/**
	 * Names the recipe both in FavouriteDatabase and in the image address that RecipeImageLoad
	 * builds.
	 */
	String recipeId;
	String recipeTitle;
	String recipeDescription;
	String ingredients;
	String directions;
	String keywords;
	String thumbnail;
	String video;
	String tags;
	String category;
	boolean isFavourite;
	FavouriteDatabase favouriteDatabase;
	ImageView favouriteIcon;
	ImageView recipeImage;
	Button ingredientsTab;
	Button directionsTab;
	TextView ingredientsText;
	TextView directionsText;
	Button videoButton;
	ProgressBar progressBar;
	TextView loadingText;
	Button cancelButton;
	Button retryButton;
	TextView errorText;
	/**
	 * Assigned at the end of onCreate. The cancel button and retry use it.
	 */
	RecipeImageLoad loader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fav_recipe_description);
		// The list holds plain objects, so the entry is cast. The fields below are copies taken
		// now, so later changes to the list do not reach this screen.
		FavouriteRecipe recipe = (FavouriteRecipe) AppState.favouriteList.get(AppState.selectedIndex);
		recipeId = recipe.getId();
		recipeTitle = recipe.getTitle();
		recipeDescription = recipe.getDescription();
		ingredients = recipe.getIngredients();
		directions = recipe.getDirections();
		keywords = recipe.getKeywords();
		thumbnail = recipe.getThumbnail();
		video = recipe.getVideo();
		tags = recipe.getTags();
		category = recipe.getCategory();

		favouriteIcon = (ImageView) findViewById(R.id.favourite_icon);
		recipeImage = (ImageView) findViewById(R.id.recipe_image);
		ingredientsTab = (Button) findViewById(R.id.ingredients_tab);
		directionsTab = (Button) findViewById(R.id.directions_tab);
		ingredientsText = (TextView) findViewById(R.id.ingredients_text);
		directionsText = (TextView) findViewById(R.id.directions_text);
		videoButton = (Button) findViewById(R.id.video_button);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		loadingText = (TextView) findViewById(R.id.loading_text);
		cancelButton = (Button) findViewById(R.id.cancel_button);
		retryButton = (Button) findViewById(R.id.retry_button);
		errorText = (TextView) findViewById(R.id.error_text);
		((TextView) findViewById(R.id.recipe_title)).setText(recipeTitle);
		((TextView) findViewById(R.id.recipe_description)).setText(recipeDescription);

		// The mark comes from the local database by id, not from the recipe object, so a recipe
		// fetched from the API also shows as a favourite if a row with its id is stored.
		favouriteDatabase = new FavouriteDatabase(this);
		isFavourite = favouriteDatabase.isFavourite(recipeId);
		favouriteIcon.setImageResource(isFavourite ? R.drawable.favourite : R.drawable.favourites_blk);
		favouriteIcon.setOnClickListener(new FavouriteToggleListener(this));
		// The video value is kept as the button's tag, so a listener that is handed the clicked
		// view can reach it.
		videoButton.setTag(video);
		videoButton.setOnClickListener(new VideoClickListener(this));
		IngredientsTabListener ingredientsTabListener = new IngredientsTabListener(this);
		ingredientsTab.setOnClickListener(ingredientsTabListener);
		// The Directions listener gets a typeface, loaded from the app's assets once for each
		// screen.
		directionsTab.setOnClickListener(new DirectionsTabListener(this,
				Typeface.createFromAsset(getAssets(), "sinkin_sans_400_regular.ttf")));
		// Calling the listener directly selects the Ingredients tab at start, just as a tap would.
		ingredientsTabListener.onClick(ingredientsTab);
		findViewById(R.id.home_button).setOnClickListener(new HomeClickListener(this));
		findViewById(R.id.refresh_button).setOnClickListener(new RefreshClickListener(this));
		retryButton.setOnClickListener(new RetryClickListener(this));
		// Cancelling stops the pending image display and leaves the panel in its failed state, so
		// the retry button shows. The lambda reads loader at click time, after onCreate has
		// assigned it.
		cancelButton.setOnClickListener(button -> {
			loader.stop();
			showLoadState(false, true);
		});

		// Created only after recipeId and recipeImage are set, because RecipeImageLoad reads both
		// from this activity when it starts.
		loader = new RecipeImageLoad(this);
		loader.start();
	}

	/**
	 * Stopping first cancels any display still pending on the image view before a new one is
	 * queued for the same view.
	 */
	void retry() {
		loader.stop();
		loader.start();
	}

	/** The loading panel: progress while the image loads, the retry state after it failed. */
	void showLoadState(boolean loading, boolean failed) {
		// The two flags work independently. (true, false) shows the progress bar, the text and the
		// cancel button. (false, true) shows the error and the retry button. (false, false) hides
		// the whole panel.
		int loadingVisibility = loading ? View.VISIBLE : View.GONE;
		progressBar.setVisibility(loadingVisibility);
		loadingText.setVisibility(loadingVisibility);
		cancelButton.setVisibility(loadingVisibility);
		errorText.setVisibility(failed ? View.VISIBLE : View.GONE);
		retryButton.setVisibility(failed ? View.VISIBLE : View.GONE);
	}
}
