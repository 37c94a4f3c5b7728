/*
 * Drives MainActivity under Robolectric. Each test builds the activity through start with a chosen
 * intent action, after Stand.start has run. The tests check the drawer button, the fragment and
 * title after a drawer tap, the screen each action lands on, and both buttons of the recharge
 * dialog. Looper idling and settle let posted work and the drawer's movement finish before the
 * assertions.
 */
package com.velvoria.atkins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.velvoria.atkins.settings.OfferwallPrefs;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void startStand() throws Exception {
		Stand.start();
	}

	static MainActivity start(String action) {
		// setup takes the activity through its start-up lifecycle. The tests below find
		// rechargeDialog already set and showing right after this, so the posted runnable has run
		// by then.
		return Robolectric.buildActivity(MainActivity.class, new Intent(action)).setup().get();
	}

	@Test
	public void theButtonOpensAndClosesTheDrawer() {
		// A null action takes the default path to the Recipes screen.
		MainActivity activity = start(null);
		activity.findViewById(R.id.drawer_button).performClick();
		// The drawer opens by animation, which only advances here when settle drives it.
		settle(activity);
		assertTrue(activity.drawerLayout.isDrawerOpen(Gravity.LEFT));
		activity.findViewById(R.id.drawer_button).performClick();
		settle(activity);
		assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.LEFT));
	}

	@Test
	public void aDrawerRowShowsItsScreenAndTitle() {
		MainActivity activity = start(null);
		ListView rows = (ListView) activity.findViewById(R.id.drawer_list);
		// Tapping row 1 goes through ItemClickListener into selectItem(1).
		rows.performItemClick(null, 1, 1);
		// Fragment commits are posted to the main looper, so idling runs the replace before the
		// fragment is looked up.
		shadowOf(activity.getMainLooper()).idle();
		assertEquals("Search", activity.titleView.getText().toString());
		assertEquals(1, AppState.tabMode);
		assertTrue(activity.getFragmentManager().findFragmentById(R.id.content_frame) instanceof SearchFragment);
	}

	@Test
	public void eachActionLandsOnItsScreen() {
		assertTrue(screen(start("search")) instanceof SearchFragment);
		assertTrue(screen(start("tag")) instanceof TagListFragment);
		// An action the activity does not know falls through to the default screen, just like no
		// action at all.
		assertTrue(screen(start("recipe")) instanceof CuisineListFragment);
		assertTrue(screen(start(null)) instanceof CuisineListFragment);
	}

	@Test
	public void yesOrTheTitleBarButtonOpensTheOfferPage() {
		MainActivity activity = start(null);
		// The title-bar button starts WebActivity even while the offer dialog is still up.
		activity.findViewById(R.id.offer_button).performClick();
		assertEquals(WebActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.rechargeDialog.isShowing());
		// The positive button both closes the dialog and starts WebActivity again, which the
		// second started-activity check sees.
		activity.rechargeDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(activity.getMainLooper()).idle();
		assertFalse(activity.rechargeDialog.isShowing());
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());

		// The address is stored before WebActivity is built, because its onCreate reads
		// OfferwallPrefs only once.
		new OfferwallPrefs(activity).setOfferwallUrl("http://127.0.0.1:9/offers");
		// Built from the intent the dialog sent, so the page load follows the same route a tap on
		// the dialog does.
		WebActivity web = Robolectric.buildActivity(WebActivity.class, opened).setup().get();
		assertEquals("http://127.0.0.1:9/offers", shadowOf(webView(web)).getLastLoadedUrl());
	}

	@Test
	public void noOnlyClosesTheOffer() {
		MainActivity activity = start(null);
		AlertDialog dialog = activity.rechargeDialog;
		// The negative button only closes the dialog, so afterwards no started activity is queued.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(activity.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	static Object screen(MainActivity activity) {
		return activity.getFragmentManager().findFragmentById(R.id.content_frame);
	}

	static WebView webView(WebActivity activity) {
		// WebActivity sets the WebView as its whole content, so it is the only child of the
		// content frame.
		return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** DrawerLayout moves in computeScroll, which nothing draws here. */
	static void settle(MainActivity activity) {
		// 200 rounds of 16 ms advance the looper clock by 3.2 seconds, each followed by one scroll
		// step of the drawer.
		for (int i = 0; i < 200; i++) {
			ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
			// computeScroll moves the drawer one step toward its target, as drawing would.
			activity.drawerLayout.computeScroll();
		}
	}
}
