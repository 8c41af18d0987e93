/*
 * Subclasses fix the version and identity hashes at construction and implement each step; none of
 * the steps chooses when it runs, because the opener decides that.
 */
package Z;

import C0.a_2;

/**
 * Stand-in for Room's RoomOpenDelegate: the schema version, its identity hashes and the steps the
 * opener (D0.b_2) calls: a = create all tables, c = drop all tables, r = on create, s = on open,
 * t = after migration, u = before migration, v = validate the schema.
 */
public abstract class g_2 {
    public final int version;
    public final String identityHash;
    /**
     * A stored hash that matches either identityHash or this hash passes the check made at open
     * time.
     */
    public final String legacyIdentityHash;

    public g_2(int version, String identityHash, String legacyIdentityHash) {
        this.version = version;
        this.identityHash = identityHash;
        this.legacyIdentityHash = legacyIdentityHash;
    }

    public abstract void a(a_2 connection);

    public abstract void c(a_2 connection);

    public abstract void r(a_2 connection);

    public abstract void s(a_2 connection);

    public abstract void t(a_2 connection);

    public abstract void u(a_2 connection);

    public abstract M1.d_2 v(a_2 connection);
}
