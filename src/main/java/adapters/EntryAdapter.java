/*
 * Holds one entry together with its owner and a kind, all fixed at construction.
 */
package adapters;

import entries.Entry;
import owners.EntryOwner;

/** An adapter of one entry of its owner. */
public final class EntryAdapter {
    public final EntryOwner owner;
    public final int kind;
    public final Entry entry;
    public EntryAdapter(EntryOwner owner, int kind, Entry entry) {
        this.owner = owner;
        this.kind = kind;
        this.entry = entry;
    }
}
