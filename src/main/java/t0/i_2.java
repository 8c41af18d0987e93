package t0;

import android.content.Intent;

/**
 * Stand-in for Room's InvalidationTracker, holding what the open delegate reads on open: c = the
 * trigger-based tracker, h = the multi-instance service intent, i = the multi-instance client,
 * j = the tracker's lock. The app enables no multi-instance invalidation, so h and i stay null.
 */
public final class i_2 {
    public final Q_2 c = new Q_2();
    public Intent h;
    public m_2 i;
    public final Object j = new Object();
}
