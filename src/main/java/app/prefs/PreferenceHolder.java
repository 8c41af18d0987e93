/*
 * Wraps the app's SharedPreferences file and writes the sign-in and confirm-before-submit
 * settings.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings and sign-in, kept in SharedPreferences. */
public class PreferenceHolder {

    public static final String KEY_TOKEN = "token";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_CONF_BEFORE_SUBMIT = "conf_before_submit";

    public final SharedPreferences prefs;

    public PreferenceHolder(Context context) {
        // The package name plus "_preferences" is the file behind PreferenceManager's default
        // preferences, so both read the same values.
        prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public void saveSignIn(String email, String token) {
        // apply updates memory at once and writes to disk in the background. Email and token are
        // saved in one edit.
        prefs.edit().putString(KEY_EMAIL, email).putString(KEY_TOKEN, token).apply();
    }

    public void setConfBeforeSubmit(boolean confirm) {
        prefs.edit().putBoolean(KEY_CONF_BEFORE_SUBMIT, confirm).apply();
    }
}
