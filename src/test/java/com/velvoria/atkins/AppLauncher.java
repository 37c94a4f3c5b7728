/*
 * A start-up run that prints instead of asserting. It builds MainActivity with no intent action,
 * waits for the cuisine list to get its adapter, then prints the title, the drawer names and one
 * line for each cuisine row.
 */
package com.velvoria.atkins;

import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app: the recipe API stand-in on 127.0.0.1, then MainActivity under Robolectric, and
 * prints what the start screen shows. Run with: mvn test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

	@Test
	public void start() throws Exception {
		Stand.start();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Waits because the cuisines load off the UI thread. Printing earlier would see a list
		// with no adapter.
		Stand.waitFor(() -> cuisines(activity).getAdapter() != null);
		System.out.println("== " + activity.titleView.getText());
		ListAdapter drawer = ((ListView) activity.findViewById(R.id.drawer_list)).getAdapter();
		for (int i = 0; i < drawer.getCount(); i++) {
			System.out.println("drawer: " + drawer.getItem(i));
		}
		ListView list = cuisines(activity);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// A null convertView makes the adapter inflate a fresh row for each position, so each
			// printed line comes from that row's own views.
			android.view.View row = list.getAdapter().getView(i, null, list);
			System.out.println("cuisine: " + ((TextView) row.findViewById(R.id.fav_title)).getText() + " - "
					+ ((TextView) row.findViewById(R.id.fav_time)).getText());
		}
	}

	static ListView cuisines(MainActivity activity) {
		// The cast holds because starting with no action lands on screen 0, the
		// CuisineListFragment.
		return ((CuisineListFragment) activity.getFragmentManager().findFragmentById(R.id.content_frame)).cuisineListView;
	}
}
