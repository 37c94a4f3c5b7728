/*
 * Toggles MainActivity's left drawer on a click: an open drawer is closed and a closed one is
 * opened.
 */
package com.velvoria.atkins;

import android.view.Gravity;
import android.view.View;

class DrawerToggleClickListener implements View.OnClickListener {

	final MainActivity activity;

	DrawerToggleClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Gravity.LEFT selects the drawer attached to the left edge.
		if(activity.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
			activity.drawerLayout.closeDrawer(Gravity.LEFT);
		} else {
			activity.drawerLayout.openDrawer(Gravity.LEFT);
		}
	}

}
