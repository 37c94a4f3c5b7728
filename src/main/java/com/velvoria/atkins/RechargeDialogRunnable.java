/*
 * Builds and shows a prompt that cannot be cancelled, offering free recharge. Yes opens
 * WebActivity through OpenWebDialogListener and No closes the prompt through
 * DismissDialogListener.
 */
package com.velvoria.atkins;

import android.app.Activity;
import android.app.AlertDialog;

class RechargeDialogRunnable implements Runnable {

	final MainActivity activity;

	RechargeDialogRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Nothing is built or shown while the activity has no context.
		if(activity.context != null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity.context, R.style.MyAlertDialogStyle)
			.setTitle("       Get Free Recharge")
			.setMessage("Do you want to Earn Free Cash and Free Mobile Talktime?")
			.setCancelable(false)
			.setPositiveButton(R.string.yes, new OpenWebDialogListener(this))
			.setNegativeButton(R.string.no, new DismissDialogListener(this));
			// The new dialog replaces whatever activity.rechargeDialog held before.
			activity.rechargeDialog = builder.create();
			activity.rechargeDialog.getWindow().getAttributes().windowAnimations = R.style.MyAlertDialogStyle;
			// The cast requires context to be an Activity. Showing a dialog for a finishing
			// activity fails with a bad window token, so the dialog is then left unshown.
			if(!((Activity)activity.context).isFinishing()) {
				activity.rechargeDialog.show();
			}
		}
	}
	
}
