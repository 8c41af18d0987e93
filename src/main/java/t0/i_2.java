/*
 * All four fields are set up per instance; only h and i can be reassigned, and both begin as null.
 */
package t0;

import android.content.Intent;

/** Stand-in for Room's InvalidationTracker: c = tracker, h = multi-instance intent, i = multi-instance client, j = lock. */
public final class i_2 {
    public final Q_2 c = new Q_2();
    public Intent h;
    public m_2 i;
    public final Object j = new Object();
}
