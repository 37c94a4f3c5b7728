/*
 * Keeps MainActivity's title and options menu in step with the navigation drawer by reacting to
 * drawer open and close events.
 */
package com.velvoria.atkins;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

class DrawerTitleListener implements DrawerLayout.DrawerListener {
	
	final MainActivity activity;

	DrawerTitleListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDrawerClosed(View drawerView) {
		// Opening and closing both put back activity.title, and invalidateOptionsMenu makes the
		// activity rebuild its menu for the new drawer state.
		activity.titleView.setText(activity.title);
        activity.invalidateOptionsMenu();
	}
	
	@Override
	public void onDrawerOpened(View drawerView) {
		activity.titleView.setText(activity.title);
        activity.invalidateOptionsMenu();
	}
	
	@Override
	public void onDrawerSlide(View drawerView, float slideOffset) {
		
	}
	
	@Override
	public void onDrawerStateChanged(int newState) {
		
	}
}
