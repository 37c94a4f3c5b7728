/*
 * A dialog button listener that only closes the dialog it belongs to. It is built with a
 * FavouriteListFragment passed in at construction.
 */
package com.velvoria.atkins;

import android.content.DialogInterface;

/**
 * Only dismisses the dialog. The held fragment is not used in onClick.
 */
class NoFavouritesDismissListener implements DialogInterface.OnClickListener {
	final FavouriteListFragment fragment;
	NoFavouritesDismissListener(FavouriteListFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
	   	 dialog.dismiss();
	   	 
	}

}
