/*
 * A database connection whose prepare call forwards to e0, which returns the c_2 statement type.
 */
package C0;

/** Stand-in for androidx.sqlite's SQLiteConnection: e0 = prepare. */
public interface a_2 extends db.Connection {
    c_2 e0(String sql);

    @Override
    default c_2 prepare(String sql) {
        return e0(sql);
    }
}
