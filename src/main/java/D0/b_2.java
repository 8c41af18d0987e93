/*
 * Opens the database through Android's SQLiteOpenHelper and hands each lifecycle event to the g_2
 * delegate over a SqliteConnection that wraps the raw database. Creation runs the create-tables
 * step and then the on-create hook. Any version change rebuilds and validates the schema. Every
 * open checks the stored identity hash. Calling V triggers whichever of these callbacks apply.
 */
package D0;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import Z.g_2;

import app.store.SqliteConnection;

/** Stand-in for SupportSQLiteOpenHelper driving the open delegate in Room's order (V = writable database); other versions are rebuilt. */
public final class b_2 extends SQLiteOpenHelper {
    public final g_2 delegate;

    public b_2(Context context, String name, g_2 delegate) {
        // The delegate's version becomes the helper's target version, so a stored version that
        // differs from it leads to onUpgrade or onDowngrade.
        super(context, name, null, delegate.version);
        this.delegate = delegate;
    }

    public a_2 V() {
        return new a_2(getWritableDatabase());
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        SqliteConnection connection = new SqliteConnection(new a_2(database));
        delegate.a(connection);
        delegate.r(connection);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        SqliteConnection connection = new SqliteConnection(new a_2(database));
        // The order matters: the before-migration hook runs on the old schema, c and then a
        // replace the tables, and validation checks the new schema before t runs.
        delegate.u(connection);
        delegate.c(connection);
        delegate.a(connection);
        M1.d_2 result = delegate.v(connection);
        // A failed validation throws out of the open, so V fails and returns no database.
        if (!result.isValid) {
            throw new IllegalStateException("Migration didn't properly handle: " + result.expectedFoundMsg);
        }
        delegate.t(connection);
    }

    @Override
    public void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // A downgrade follows the same drop-and-recreate sequence as an upgrade.
        onUpgrade(database, oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase database) {
        SqliteConnection connection = new SqliteConnection(new a_2(database));
        C0.c_2 statement = connection.e0("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1");
        String identityHash;
        try {
            // With no row, identityHash stays null, which matches neither delegate hash and so
            // fails the check below.
            identityHash = statement.O() ? statement.r(0) : null;
        } finally {
            e1.b_2.l(statement, null);
        }
        if (!delegate.identityHash.equals(identityHash) && !delegate.legacyIdentityHash.equals(identityHash)) {
            throw new IllegalStateException("Room cannot verify the data integrity. Looks like you've changed schema but forgot to update the version number. You can simply fix this by increasing the version number. Expected identity hash: "
                    + delegate.identityHash + ", found: " + identityHash);
        }
        delegate.s(connection);
    }
}
