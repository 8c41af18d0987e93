package dao;

import C0.a_2;
import C0.c_2;

import app.data.DispatchFunction;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import support.StatementColumns;

import tech.fenvotia.plexus.database.MainDatabase_Impl;
import tech.fenvotia.plexus.models.myratings.MyRating;

/** Reads and writes my_ratings_table. Each call blocks until its query is done. */
public final class MyRatingsDao {
    private final MainDatabase_Impl database;

    public MyRatingsDao(MainDatabase_Impl database) {
        this.database = database;
    }

    public void deleteAll() {
        Queries.perform(database, false, new DispatchFunction(11));
    }

    /** Writes the rows; a row with a package name already there replaces the old one. */
    public void insertAll(List<MyRating> ratings) {
        Queries.perform(database, false, connection -> {
            c_2 statement = ((a_2) connection).e0("INSERT OR REPLACE INTO `my_ratings_table` (`name`,`packageName`,`iconUrl`,`isInstalled`,`ratingsDetails`) VALUES (?,?,?,?,?)");
            try {
                for (MyRating rating : ratings) {
                    // Cleared bindings are NULL, so a rating without iconUrl stores NULL.
                    statement.W();
                    statement.q(rating.name, 1);
                    statement.q(rating.packageName, 2);
                    if (rating.iconUrl != null) {
                        statement.q(rating.iconUrl, 3);
                    }
                    statement.a(4, rating.isInstalled ? 1 : 0);
                    statement.q(rating.ratingsDetails, 5);
                    new DispatchFunction(MainDao.STEP).apply(statement);
                    statement.reset();
                }
            } finally {
                e1.b_2.l(statement, null);
            }
            return Unit.INSTANCE;
        });
    }

    @SuppressWarnings("unchecked")
    public List<MyRating> getAll() {
        return (List<MyRating>) Queries.perform(database, true, connection -> {
            c_2 statement = ((a_2) connection).e0("SELECT * FROM my_ratings_table");
            try {
                int name = StatementColumns.indexOf(statement, "name");
                int packageName = StatementColumns.indexOf(statement, "packageName");
                int iconUrl = StatementColumns.indexOf(statement, "iconUrl");
                int isInstalled = StatementColumns.indexOf(statement, "isInstalled");
                int ratingsDetails = StatementColumns.indexOf(statement, "ratingsDetails");
                List<MyRating> ratings = new ArrayList<>();
                while (statement.O()) {
                    ratings.add(new MyRating(statement.r(name), statement.r(packageName), statement.H(iconUrl) ? null : statement.r(iconUrl),
                            statement.t(isInstalled) != 0, statement.r(ratingsDetails)));
                }
                return ratings;
            } finally {
                e1.b_2.l(statement, null);
            }
        });
    }
}
