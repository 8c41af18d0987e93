/*
 * Walks an Attributes in storage order and yields a new a_2 for each entry, skipping keys that
 * begin with a slash.
 */
package D1;

import java.util.Iterator;

/** Iterates over attributes in order, skipping internal entries. */
public final class b_2 implements Iterator<a_2> {
    private final Attributes attributes;
    private int index;

    public b_2(Attributes attributes) {
        this.attributes = attributes;
    }
    @Override
    public boolean hasNext() {
        while (index < attributes.size && attributes.keys[index].startsWith("/")) index++;
        return index < attributes.size;
    }
    @Override
    public a_2 next() {
        // Skips internal keys first, so next works even when the caller did not call hasNext.
        hasNext();
        a_2 attribute = new a_2(attributes.keys[index], (String) attributes.c[index], attributes);
        index++;
        return attribute;
    }
}
