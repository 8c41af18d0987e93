package prefs;

import android.content.Context;

/** The name DispatchFunction 14 binds; the same holder as app.prefs.PreferenceHolder, bound under both names. */
public class PreferenceHolder extends app.prefs.PreferenceHolder {

    public PreferenceHolder(Context context) {
        super(context);
    }
}
