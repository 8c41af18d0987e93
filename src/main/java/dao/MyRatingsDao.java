/*
 * Stores MyRating rows in my_ratings_table through Queries. insertAll binds each rating to
 * parameters 1 to 5 in column order, getAll reads the same five columns back into MyRating
 * objects, and deleteAll runs its body in a transaction as a write.
 */
package dao;

import app.data.DispatchFunction;

import java.util.List;

import tech.fenvotia.plexus.database.MainDatabase_Impl;
import tech.fenvotia.plexus.models.myratings.MyRating;

/** Reads and writes my_ratings_table. Each call blocks until its query is done. */
public final class MyRatingsDao {
    private final MainDatabase_Impl database;

    public MyRatingsDao(MainDatabase_Impl database) {
        this.database = database;
    }

    public void deleteAll() {
        // Passing false makes Queries run the body inside an IMMEDIATE transaction instead of
        // directly.
        Queries.perform(database, false, new DispatchFunction(11));
    }

    /** Writes the rows; a row with a package name already there replaces the old one. */
    public void insertAll(List<MyRating> ratings) {
        Queries.write(database, "INSERT OR REPLACE INTO `my_ratings_table` (`name`,`packageName`,`iconUrl`,`isInstalled`,`ratingsDetails`) VALUES (?,?,?,?,?)",
                ratings, (statement, rating) -> {
                    statement.q(rating.name, 1);
                    statement.q(rating.packageName, 2);
                    if (rating.iconUrl != null) {
                        statement.q(rating.iconUrl, 3);
                    }
                    statement.a(4, rating.isInstalled ? 1 : 0);
                    statement.q(rating.ratingsDetails, 5);
                });
    }

    public List<MyRating> getAll() {
        return Queries.read(database, "SELECT * FROM my_ratings_table", new String[] {"name", "packageName", "iconUrl", "isInstalled", "ratingsDetails"},
                (statement, at) -> new MyRating(statement.r(at[0]), statement.r(at[1]), statement.H(at[2]) ? null : statement.r(at[2]),
                        statement.t(at[3]) != 0, statement.r(at[4])));
    }
}
