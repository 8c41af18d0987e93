/*
 * Wraps a single owner object, kept as given; users cast it to the type their action needs.
 */
package app.ui.host;

/** What a DetailsClickListener acts on: a FragmentManager (action 0) or a SettingsActivity (actions 1 and 2). */
public final class FragmentHost {
    public final Object owner;

    public FragmentHost(Object owner) {
        this.owner = owner;
    }
}
