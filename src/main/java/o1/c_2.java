/*
 * Subclasses d_2 with a constructor that sets the inherited b to the clip and c to the source.
 */
package o1;

import android.content.ClipData;

import Q.d_2;

/** The API 31 variant of the ContentInfoCompat builder ({@link d_2}), given clip and source at once. */
public final class c_2 extends d_2 {

    public c_2(ClipData clip, int source) {
        b = clip;
        c = source;
    }
}
