/*
 * Hosts the app's screens in one content frame. onCreate wires the title bar, the drawer and the
 * offer button to listener classes that receive this activity. It fills the drawer from
 * R.array.drawer_items and picks the first screen from the intent's action. selectItem is the only
 * place that swaps the fragment, records the position in AppState.tabMode and sets the title, so
 * drawer taps and the start path stay in step. The recharge offer is queued to appear after
 * onCreate returns.
 */
package com.velvoria.atkins;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * The launcher screen: a title bar, a navigation drawer with the screens Recipes, Search, Tags and
 * Favourites, and the free-recharge offer shown at start.
 */
public class MainActivity extends Activity {

	Context context;
	TextView titleView;
	String title;
	DrawerLayout drawerLayout;
	AlertDialog rechargeDialog;
	String[] screenNames;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_main);
		titleView = (TextView) findViewById(R.id.title_text);
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerLayout.addDrawerListener(new DrawerTitleListener(this));
		findViewById(R.id.drawer_button).setOnClickListener(new DrawerToggleClickListener(this));
		findViewById(R.id.offer_button).setOnClickListener(new OpenWebClickListener(this));

		// The array's positions must follow selectItem's numbering from 0 to 3, because the title
		// is looked up by the same index.
		screenNames = getResources().getStringArray(R.array.drawer_items);
		ListView drawerList = (ListView) findViewById(R.id.drawer_list);
		drawerList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, screenNames));
		drawerList.setOnItemClickListener(new ItemClickListener(this));

		// HomeClickListener names the screen to come back to by the intent's action.
		String action = getIntent().getAction();
		// An action of "search" opens screen 1 and "tag" opens screen 2. Anything else, including
		// no action or "recipe", opens the Recipes screen at 0. Favourites, at 3, is reached only
		// from the drawer.
		if ("search".equals(action)) {
			selectItem(1);
		} else if ("tag".equals(action)) {
			selectItem(2);
		} else {
			selectItem(0);
		}
		// Posting defers the dialog on the main looper until onCreate and the first fragment
		// transaction have returned.
		new Handler().post(new RechargeDialogRunnable(this));
	}

	void selectItem(int position) {
		Fragment fragment;
		if (position == 1) {
			fragment = new SearchFragment();
		} else if (position == 2) {
			fragment = new TagListFragment();
		} else if (position == 3) {
			fragment = new FavouriteListFragment();
		} else {
			fragment = new CuisineListFragment();
		}
		// replace drops the previous screen's fragment. No back-stack entry is added, so Back does
		// not return to it.
		getFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
		AppState.tabMode = position;
		// The title comes from the same array as the drawer rows, so tapping row 1 shows that
		// row's own name, "Search" in the tests.
		title = screenNames[position];
		titleView.setText(title);
		drawerLayout.closeDrawer(Gravity.LEFT);
	}
}
