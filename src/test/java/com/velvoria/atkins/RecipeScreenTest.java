/*
 * Drives the recipe detail screen, FavRecipeDescription, under Robolectric against the server that
 * Stand starts before every test. Each test reaches the screen the way the app does: open()
 * fetches a cuisine's recipes, clicks a row of RecipeListActvity and builds the detail activity
 * from the intent that click started. The tests then click views and check visibility, enabled
 * state, drawables, toasts and started intents. They use Stand.waitFor wherever an image loads in
 * the background.
 */
package com.velvoria.atkins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecipeScreenTest {

	@Before
	public void startStand() throws Exception {
		// Only the first call starts the server; later calls leave it and the addresses in
		// AppState as they are.
		Stand.start();
	}

	/** Opens a cuisine's recipe as its list does. */
	static FavRecipeDescription open(int cuisine, int index) {
		// Runs before the list is built, and the list gets no intent of its own, so the rows
		// clicked below come from this call.
		RecipeApi.fetchRecipesByCuisine(cuisine);
		RecipeListActvity list = Robolectric.buildActivity(RecipeListActvity.class).setup().get();
		((ListView) list.findViewById(R.id.lvrecipe)).performItemClick(null, index, index);
		// getNextStartedActivity returns and removes the intent the row click started, which
		// carries the chosen recipe into the detail screen built next.
		Intent intent = shadowOf(list).getNextStartedActivity();
		return Robolectric.buildActivity(FavRecipeDescription.class, intent).setup().get();
	}

	/**
	 * Throws ClassCastException when the view is not a TextView; used for titles and body texts
	 * alike.
	 */
	static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	@Test
	public void aRecipeShowsItsTitleImageAndIngredientsAndTheTabsSwap() throws Exception {
		// Cuisine 3, row 0, is Chana Masala in the server data; the ingredients tab starts
		// selected, which shows as its button being disabled.
		FavRecipeDescription recipe = open(3, 0);
		assertEquals("Chana Masala", text(recipe.findViewById(R.id.recipe_title)));
		assertEquals("chickpeas, tomato, onion, garam masala", text(recipe.ingredientsText));
		assertEquals(View.VISIBLE, recipe.ingredientsText.getVisibility());
		assertFalse(recipe.ingredientsTab.isEnabled());
		// The image comes from a background load, so the test polls until it is set and the
		// progress bar has been hidden.
		Stand.waitFor(() -> recipe.recipeImage.getDrawable() != null && recipe.progressBar.getVisibility() == View.GONE);

		// Switching tabs swaps which text is visible and which tab button is disabled; the
		// disabled button marks the pane on screen.
		recipe.directionsTab.performClick();
		assertEquals(View.VISIBLE, recipe.directionsText.getVisibility());
		assertEquals(View.GONE, recipe.ingredientsText.getVisibility());
		assertTrue(text(recipe.directionsText).startsWith("Fry the onion"));
		assertFalse(recipe.directionsTab.isEnabled());
		assertTrue(recipe.ingredientsTab.isEnabled());
		// Switching back restores the first state, so the swap works in both directions.
		recipe.ingredientsTab.performClick();
		assertEquals(View.VISIBLE, recipe.ingredientsText.getVisibility());
		assertTrue(recipe.directionsTab.isEnabled());
	}

	@Test
	public void aFavouriteIsListedUntilItIsUnmarked() throws Exception {
		FavRecipeDescription recipe = open(1, 1);
		// Marking turns the icon into R.drawable.favourite; the resource id is read from the
		// drawable's shadow, since a drawable does not expose it.
		recipe.favouriteIcon.performClick();
		assertEquals(R.drawable.favourite, shadowOf(recipe.favouriteIcon.getDrawable()).getCreatedFromResId());

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Item 3 opens the favourites list; idling the main looper lets that switch finish before
		// the list is looked up.
		main.selectItem(3);
		shadowOf(main.getMainLooper()).idle();
		ListView favourites = (ListView) main.findViewById(R.id.lvrecipe);
		// Row 0 is built through the adapter so its title can be read and the same view handed to
		// the click.
		View row = favourites.getAdapter().getView(0, null, favourites);
		assertEquals("Spaghetti Carbonara", text(row.findViewById(R.id.fav_title)));
		favourites.performItemClick(row, 0, 0);
		Intent intent = shadowOf(main).getNextStartedActivity();
		FavRecipeDescription favourite = Robolectric.buildActivity(FavRecipeDescription.class, intent).setup().get();
		// A recipe opened from favourites is flagged as one and shows the same ingredients as when
		// it was marked.
		assertTrue(favourite.isFavourite);
		assertEquals("spaghetti, egg, pecorino, guanciale", text(favourite.ingredientsText));

		// Unmarking restores the favourites_blk icon; the favourites list is then empty, which the
		// screen reports with a dialog instead of rows.
		favourite.favouriteIcon.performClick();
		assertEquals(R.drawable.favourites_blk, shadowOf(favourite.favouriteIcon.getDrawable()).getCreatedFromResId());
		main.selectItem(3);
		shadowOf(main.getMainLooper()).idle();
		assertEquals("No recipe has been marked as favourite", ScreensTest.dialogMessage());
	}

	@Test
	public void theVideoButtonOpensTheLinkOrSaysThereIsNone() {
		// Row 0 of cuisine 1 has no video link, so the button only shows a toast.
		FavRecipeDescription none = open(1, 0);
		none.videoButton.performClick();
		assertEquals("No Video Available.", ShadowToast.getTextOfLatestToast());

		// Row 1 has a link, so the button starts a VIEW intent on that address.
		FavRecipeDescription linked = open(1, 1);
		linked.videoButton.performClick();
		Intent intent = shadowOf(linked).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://video.example/carbonara", intent.getDataString());
	}

	@Test
	public void homeOpensTheScreenOfTheTabMode() {
		// tabMode is static and is set before the screen opens; with 2 the test expects home to
		// send MainActivity the action "tag".
		AppState.tabMode = 2;
		FavRecipeDescription recipe = open(2, 0);
		recipe.findViewById(R.id.home_button).performClick();
		Intent intent = shadowOf(recipe).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("tag", intent.getAction());
		// Home also finishes the detail screen instead of leaving it under MainActivity.
		assertTrue(recipe.isFinishing());
	}

	@Test
	public void aFailedImageOffersRetryAndRetryLoadsIt() throws Exception {
		String uploadUrl = AppState.uploadUrl;
		// Image loads now go to a port where nothing listens, so the first load fails; the finally
		// puts the address back even when the wait times out, and before the retry.
		AppState.uploadUrl = Stand.deadUrl();
		FavRecipeDescription recipe;
		try {
			recipe = open(2, 1);
			Stand.waitFor(() -> recipe.retryButton.getVisibility() == View.VISIBLE);
		} finally {
			AppState.uploadUrl = uploadUrl;
		}
		assertEquals(View.VISIBLE, recipe.errorText.getVisibility());
		assertEquals(View.GONE, recipe.progressBar.getVisibility());
		// The address is already restored here, so the retry is expected to load the image and
		// hide the retry button and loading text.
		recipe.retryButton.performClick();
		Stand.waitFor(() -> recipe.recipeImage.getDrawable() != null);
		assertEquals(View.GONE, recipe.retryButton.getVisibility());
		assertEquals(View.GONE, recipe.loadingText.getVisibility());
	}
}
