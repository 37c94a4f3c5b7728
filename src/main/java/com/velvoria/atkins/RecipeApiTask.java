/*
 * Wraps one RecipeApi call in an AsyncTask. onPreExecute opens a progress dialog on the UI thread,
 * doInBackground calls the subclass's fetch, and onPostExecute closes the dialog and then either
 * calls show or reports the error. Subclasses must implement fetch and may override show. The
 * outcome also depends on AppState.resultCode, which the fetch leaves behind.
 */
package com.velvoria.atkins;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

/**
 * Runs one RecipeApi call off the UI thread behind a progress dialog, as CuisineListTask does. On
 * result code "1" show() runs, which by default opens the recipe list; otherwise the error shows.
 */
abstract class RecipeApiTask extends AsyncTask<String, Void, String> {

	final Activity activity;
	final String errorText;
	ProgressDialog progressDialog;
	/**
	 * Written on the background thread and read in onPostExecute. AsyncTask orders these two
	 * steps, so no lock is needed.
	 */
	boolean loaded = false;

	RecipeApiTask(Activity activity, String errorText) {
		this.activity = activity;
		this.errorText = errorText;
	}

	/** Runs on the background thread and returns what the RecipeApi call returned. */
	abstract boolean fetch();

	void show() {
		activity.startActivity(new Intent(activity, RecipeListActvity.class));
	}

	@Override
	protected void onPreExecute() {
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("Please Wait...");
		progressDialog.show();
	}

	@Override
	protected String doInBackground(String... params) {
		loaded = fetch();
		return "";
	}

	@Override
	protected void onPostExecute(String content) {
		// Closed before either branch, so it never stays up behind an error dialog.
		progressDialog.cancel();
		// Both conditions must hold. With errorText "The recipes could not be loaded.", a fetch
		// that returned true but left result code "0" and message "No recipe found" shows that
		// text, a line break and the message.
		if (loaded && AppState.resultCode.equalsIgnoreCase("1")) {
			show();
		} else {
			showError(activity, errorText);
		}
	}

	/**
	 * Shows the error with the server's message, if it sent one; the message is used up here so
	 * that a later failure without one does not repeat it.
	 */
	static void showError(Context context, String text) {
		if (AppState.errorMessage.length() > 0) {
			text = text + "\n" + AppState.errorMessage;
		}
		AppState.errorMessage = "";
		new AlertDialog.Builder(context).setMessage(text).setPositiveButton("OK", null).show();
	}
}
