/*
 * Handles the positive button of the recharge prompt by starting WebActivity through the
 * MainActivity held by the RechargeDialogRunnable that built the dialog.
 */
package com.velvoria.atkins;

import android.content.DialogInterface;
import android.content.Intent;

class OpenWebDialogListener implements DialogInterface.OnClickListener {

	final RechargeDialogRunnable rechargeDialog;

	OpenWebDialogListener(RechargeDialogRunnable rechargeDialog) {
		this.rechargeDialog = rechargeDialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent webIntent = new Intent(rechargeDialog.activity, WebActivity.class);
		rechargeDialog.activity.startActivity(webIntent);
	}

}
