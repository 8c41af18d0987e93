/*
 * Holds a flag that starts true and a final object made for each instance.
 */
package t0;

/** Stand-in for Room's TriggerBasedInvalidationTracker: d = useTempTable, h = the observed table states. */
public final class Q_2 {
    public boolean d = true;
    public final Q0.a_2 h = new Q0.a_2();
}
