package app.ui.host;

/**
 * What a DetailsClickListener acts on: a FragmentManager to show a sheet on (action 0), or the
 * SettingsActivity that opens a link (actions 1 and 2).
 */
public final class FragmentHost {
    public final Object owner;

    public FragmentHost(Object owner) {
        this.owner = owner;
    }
}
