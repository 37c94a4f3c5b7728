/*
 * Passes the index of a tapped list item to MainActivity.selectItem and ignores the clicked view
 * and the row id.
 */
package com.velvoria.atkins;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {

	final MainActivity activity;

	ItemClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		activity.selectItem(position);
	}

}
