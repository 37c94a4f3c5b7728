/*
 * Closes the recharge prompt when its negative button is pressed. RechargeDialogRunnable attaches
 * it, and the click dismisses the dialog it receives.
 */
package com.velvoria.atkins;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

	final RechargeDialogRunnable rechargeDialog;

	DismissDialogListener(RechargeDialogRunnable rechargeDialog) {
		this.rechargeDialog = rechargeDialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
