/*
 * Tests MainActivity's screens under Robolectric against the server started by Stand: the cuisine
 * list, the search form, the tag list and the error dialogs. A fresh MainActivity is built before
 * each test, and list() looks up R.id.lvrecipe again on every call. When a tap should lead to
 * recipes, opened() waits for the started intent, builds RecipeListActvity from it and returns its
 * rows as text. dialogMessage() reads the latest showing alert and is reused by RecipeScreenTest.
 */
package com.velvoria.atkins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	MainActivity activity;

	@Before
	public void start() throws Exception {
		// Stand.start runs before the activity is built, so the server is up when the activity
		// first loads the cuisines.
		Stand.start();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	ListView list() {
		return (ListView) activity.findViewById(R.id.lvrecipe);
	}

	@Test
	public void theCuisinesShowWithTheirImages() throws Exception {
		// The cuisines arrive in the background and the adapter stays null until then, so every
		// test that touches a cuisine waits for it first.
		Stand.waitFor(() -> list().getAdapter() != null);
		assertEquals(4, list().getAdapter().getCount());
		View row = list().getAdapter().getView(2, null, list());
		assertEquals("Indian", ((TextView) row.findViewById(R.id.fav_title)).getText().toString());
		// The count line shows how many recipes the server lists for the cuisine, here 2 for
		// Indian.
		assertEquals("2 recipes", ((TextView) row.findViewById(R.id.fav_time)).getText().toString());
		ImageView image = (ImageView) row.findViewById(R.id.fav_icon);
		Stand.waitFor(() -> image.getDrawable() != null);
	}

	@Test
	public void aCuisineListsItsRecipes() throws Exception {
		Stand.waitFor(() -> list().getAdapter() != null);
		// Position 2 is the Indian row checked above; its two recipes come back in server order.
		list().performItemClick(null, 2, 2);
		assertEquals("[Chana Masala, Chicken Tikka]", opened());
	}

	@Test
	public void aCuisineWithoutRecipesShowsTheServersMessage() throws Exception {
		Stand.waitFor(() -> list().getAdapter() != null);
		// Position 3 is a cuisine with no recipes; the dialog shows the server's "No recipe found"
		// message under its own first line.
		list().performItemClick(null, 3, 3);
		Stand.waitFor(() -> dialogMessage().startsWith("The recipes"));
		assertEquals("The recipes could not be loaded.\nNo recipe found", dialogMessage());
	}

	@Test
	public void aServerThatDoesNotAnswerShowsTheCuisineError() throws Exception {
		String baseUrl = RecipeApi.baseUrl;
		// Only RecipeApi.baseUrl is swapped; the finally restores it so other tests reach the
		// server again.
		RecipeApi.baseUrl = Stand.deadUrl();
		try {
			// start() is run again to build a new MainActivity that fetches from the dead address;
			// Stand.start does nothing on this second call.
			start();
			Stand.waitFor(() -> dialogMessage().startsWith("The cuisines could not be loaded."));
			// A failed load leaves the list without an adapter.
			assertNull(list().getAdapter());
		} finally {
			RecipeApi.baseUrl = baseUrl;
		}
	}

	@Test
	public void aSearchListsTheRecipesMatchingBothTerms() throws Exception {
		// Item 1 opens the search form; idling the looper lets it appear before its fields are
		// looked up.
		activity.selectItem(1);
		shadowOf(activity.getMainLooper()).idle();
		((EditText) activity.findViewById(R.id.search_name)).setText("chicken t");
		((EditText) activity.findViewById(R.id.search_ingredients)).setText("chili");
		// Both terms must match, ignoring case: "chicken t" in the name and "chili" in the
		// ingredients, which leaves Chicken Tacos and Chicken Tikka.
		activity.findViewById(R.id.search_button).performClick();
		assertEquals("[Chicken Tacos, Chicken Tikka]", opened());
	}

	@Test
	public void emptyTermsAreToldAndNotSent() {
		activity.selectItem(1);
		shadowOf(activity.getMainLooper()).idle();
		// The latest dialog is kept so the test can show that searching with empty fields opens no
		// new one.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		activity.findViewById(R.id.search_button).performClick();
		shadowOf(activity.getMainLooper()).idle();
		assertEquals("Enter a recipe name or ingredients.", ShadowToast.getTextOfLatestToast());
		assertEquals(before, ShadowAlertDialog.getLatestAlertDialog());
		// No recipe list was started either, so no search went out.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void aTagListsItsRecipes() throws Exception {
		// Item 2 lists the tags, which load in the background like the cuisines.
		activity.selectItem(2);
		Stand.waitFor(() -> list().getAdapter() != null);
		// Rows are compared by the adapter items' toString, here the tag names; position 2, Spicy,
		// is clicked next.
		assertEquals("[Quick, Vegetarian, Spicy]", rows(list().getAdapter()));
		list().performItemClick(null, 2, 2);
		assertEquals("[Chicken Tacos, Chana Masala, Chicken Tikka]", opened());
	}

	/** Waits for the recipe list to be opened, opens it and gives its rows. */
	String opened() throws Exception {
		// A one-element array lets the lambda keep the intent: getNextStartedActivity removes what
		// it returns, so the value must be kept from the very call that found it.
		Intent[] intent = new Intent[1];
		Stand.waitFor(() -> (intent[0] = shadowOf(activity).getNextStartedActivity()) != null);
		assertEquals(RecipeListActvity.class.getName(), intent[0].getComponent().getClassName());
		RecipeListActvity recipes = Robolectric.buildActivity(RecipeListActvity.class, intent[0]).setup().get();
		ListView recipeList = (ListView) recipes.findViewById(R.id.lvrecipe);
		// Checked right after setup, without waiting, so the list must have its rows as soon as it
		// is built.
		assertNotNull(recipeList.getAdapter());
		return rows(recipeList.getAdapter());
	}

	static String dialogMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Gives an empty string when no dialog is showing, so startsWith conditions can be polled
		// before any dialog opens.
		return dialog != null && dialog.isShowing() ? String.valueOf(shadowOf(dialog).getMessage()) : "";
	}

	static String rows(ListAdapter adapter) {
		List<Object> rows = new ArrayList<Object>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Items go in unchanged, so the result is their toString values joined as "[a, b]".
			rows.add(adapter.getItem(i));
		}
		return rows.toString();
	}
}
