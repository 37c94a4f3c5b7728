/*
 * Checks RecipeApi against the server that Stand.start brings up before each test, and
 * FavouriteDatabase against Robolectric's application context. RecipeApi leaves its results in
 * AppState's shared lists and fields, so each assertion reads AppState right after the call it
 * follows. The call order in the first test matters because each recipe call overwrites
 * favouriteList.
 */
package com.velvoria.atkins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecipeApiTest {

	@Before
	public void startStand() throws Exception {
		Stand.start();
	}

	@Test
	public void eachCallFillsItsListFromTheServer() {
		assertTrue(RecipeApi.fetchCuisines());
		CuisineItem italian = (CuisineItem) AppState.cuisineList.get(0);
		// The cuisine's description carries its recipe count, "3" here, and its image address is
		// built from AppState.uploadUrl and the cuisine id.
		assertEquals("Italian 3 " + AppState.uploadUrl + "cuisine/1.jpg",
				italian.getTitle() + " " + italian.getDescription() + " " + italian.getImageUrl());
		assertTrue(RecipeApi.fetchRecipesByCuisine(3));
		assertEquals("[Chana Masala, Chicken Tikka]", names());
		// The two terms differ in case. Each call replaces AppState.favouriteList, so names()
		// always reports the latest result.
		assertTrue(RecipeApi.searchRecipes("chicken", "CHILI"));
		assertEquals("[Chicken Tacos, Chicken Tikka]", names());
		// Checks that a non-ASCII character in the response survives decoding.
		assertEquals("Soft tacos with spiced chicken and jalape\u00f1o.",
				((FavouriteRecipe) AppState.favouriteList.get(0)).getDescription());
		assertTrue(RecipeApi.fetchRecipesByTag(1));
		assertEquals("[Spaghetti Carbonara, Tomato Bruschetta, Guacamole]", names());
		assertTrue(RecipeApi.fetchTags());
		assertEquals(3, AppState.tagList.size());
		assertEquals("Spicy", ((Tag) AppState.tagList.get(2)).getName());
	}

	@Test
	public void successZeroKeepsTheListAndTheMessage() {
		ArrayList before = new ArrayList();
		AppState.favouriteList = before;
		// A result code of "0" still counts as a successful call. fetch returns true, the message
		// is kept and the old list object stays in place, so RecipeApiTask.onPostExecute would
		// show its error text with "No recipe found" appended.
		assertTrue(RecipeApi.fetchRecipesByCuisine(4));
		assertEquals("0", AppState.resultCode);
		assertEquals("No recipe found", AppState.errorMessage);
		assertSame(before, AppState.favouriteList);
	}

	@Test
	public void aServerThatDoesNotAnswerOrSendsNoJsonGivesFalse() throws Exception {
		// baseUrl is static and shared, so the finally block restores it for the other tests.
		String baseUrl = RecipeApi.baseUrl;
		RecipeApi.baseUrl = Stand.deadUrl();
		try {
			assertFalse(RecipeApi.fetchTags());
			// Points at an address that answers with something other than JSON, which must also
			// give false.
			RecipeApi.baseUrl = baseUrl + "upload/";
			assertFalse(RecipeApi.fetchTags());
		} finally {
			RecipeApi.baseUrl = baseUrl;
		}
	}

	@Test
	public void favouritesAreKeptAddedAndRemoved() {
		Application app = RuntimeEnvironment.getApplication();
		FavouriteDatabase database = new FavouriteDatabase(app);
		database.addFavourite(new FavouriteRecipe("7", "Soup", "Boil", "water", "Hot", "k", "t.jpg", "none", "g", "c"));
		database.addFavourite(new FavouriteRecipe("8", "Salad", "Mix", "leaves", "Cold", "k", "s.jpg", "none", "g", "c"));
		// Closing and reopening shows that the rows live in the database file, not in the helper
		// object.
		database.close();

		database = new FavouriteDatabase(app);
		List<FavouriteRecipe> kept = database.getFavourites();
		assertEquals(2, kept.size());
		// Soup comes first because getFavourites sorts by rowid, which follows insertion order.
		FavouriteRecipe soup = kept.get(0);
		assertEquals("7 Soup Boil water Hot k t.jpg none g c", String.join(" ", soup.getId(), soup.getTitle(),
				soup.getDirections(), soup.getIngredients(), soup.getDescription(), soup.getKeywords(),
				soup.getThumbnail(), soup.getVideo(), soup.getTags(), soup.getCategory()));
		// Removing one id leaves the other row untouched.
		database.removeFavourite("7");
		assertFalse(database.isFavourite("7"));
		assertTrue(database.isFavourite("8"));
		assertEquals(1, database.getFavourites().size());
	}

	/**
	 * Lists the names in AppState.favouriteList in order, formatted by List.toString as "[A, B]".
	 */
	static String names() {
		List<String> names = new ArrayList<String>();
		for (Object recipe : AppState.favouriteList) {
			names.add(((FavouriteRecipe) recipe).getName());
		}
		return names.toString();
	}
}
