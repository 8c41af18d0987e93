/*
 * Reads the sign-in token and one option from the SharedPreferences that PreferenceHolder exposes.
 * It asks again on every call, so a value saved since the last call is seen.
 */
package prefs;

import app.prefs.PreferenceHolder;

/** Reads the values PreferenceHolder keeps. */
public class PreferenceReader {

    private final PreferenceHolder holder;

    public PreferenceReader(PreferenceHolder holder) {
        this.holder = holder;
    }

    public String getToken() {
        return holder.prefs.getString(PreferenceHolder.KEY_TOKEN, null);
    }

    public boolean isSignedIn() {
        // Being signed in means only that some token is stored; the token's content is not
        // checked.
        return getToken() != null;
    }

    public boolean isConfBeforeSubmit() {
        // Gives false when the key was never saved.
        return holder.prefs.getBoolean(PreferenceHolder.KEY_CONF_BEFORE_SUBMIT, false);
    }
}
