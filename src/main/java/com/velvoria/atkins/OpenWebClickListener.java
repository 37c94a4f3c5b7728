/*
 * Opens WebActivity from MainActivity when the attached view is clicked, using an explicit intent
 * with no extras.
 */
package com.velvoria.atkins;

import android.content.Intent;
import android.view.View;

class OpenWebClickListener implements android.view.View.OnClickListener {

	final MainActivity activity;

	OpenWebClickListener(MainActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onClick(View v) {
		Intent webIntent = new Intent(activity, WebActivity.class);
		activity.startActivity(webIntent);
	}
	
}
