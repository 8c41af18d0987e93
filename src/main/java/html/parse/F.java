package html.parse;

/** Stand-in for Room's SupportSQLiteDriver: holds the open helper (a D0.b_2) in a. */
public final class F {
    public final Object a;

    public F(Object a) {
        this.a = a;
    }
}
