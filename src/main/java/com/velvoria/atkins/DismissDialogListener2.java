package com.velvoria.atkins;

import android.content.DialogInterface;

/**
 * Only dismisses the dialog. The held fragment is not used in onClick.
 */
class DismissDialogListener2 implements android.content.DialogInterface.OnClickListener {
	final FavouriteListFragment fragment;
	DismissDialogListener2(FavouriteListFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
	   	 dialog.dismiss();
	   	 
	}

}
