/*
 * Holds a single object in a, set once by the constructor.
 */
package app.store;

/** Stand-in for Room's SupportSQLiteDriver: holds the open helper (a D0.b_2) in a. */
public final class OpenHelperDriver {
    public final Object a;

    public OpenHelperDriver(Object a) {
        this.a = a;
    }
}
