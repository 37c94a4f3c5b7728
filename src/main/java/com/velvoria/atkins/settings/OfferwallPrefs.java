/*
 * Keeps two offerwall string settings in the app's private preferences file, named after the
 * package, with fixed defaults on read and blocking writes.
 */
package com.velvoria.atkins.settings;

import android.content.Context;
import android.content.SharedPreferences;

public class OfferwallPrefs {
    private SharedPreferences prefs;

    public OfferwallPrefs(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public String getShowMojoOfferwall() {
        // Returns "2" until a value has been stored.
        return prefs.getString("showMojoOfferwall", "2");
    }

    public void setShowMojoOfferwall(String value) {
        // commit() writes to disk before returning.
        prefs.edit().putString("showMojoOfferwall", value).commit();
    }

    public String getOfferwallUrl() {
        // Returns an empty string when no URL is stored.
        return prefs.getString("offerwallUrl", "");
    }

    public void setOfferwallUrl(String value) {
        prefs.edit().putString("offerwallUrl", value).commit();
    }
}
