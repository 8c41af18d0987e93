/*
 * Opens the database through a chain of drivers built in the constructor and hands out each DAO
 * from a Lazy, created on the first getter call and reused afterwards.
 */
package tech.fenvotia.plexus.database;

import android.content.Context;

import app.database.generated.DaoProvider;
import app.database.generated.MainDatabaseOpenDelegate;
import app.store.OpenHelperDriver;
import app.store.SqliteDriver;

import dao.MainDao;
import dao.MyRatingsDao;

import java.io.IOException;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The database file "main_database", opened through MainDatabaseOpenDelegate; DAOs are made on first use. */
public final class MainDatabase_Impl extends MainDatabase {
    public final SqliteDriver driver;
    private final t0.i_2 invalidationTracker = new t0.i_2();
    /**
     * LazyKt.lazy is synchronized, so concurrent first calls still receive one DAO instance.
     */
    private final Lazy<Object> mainDao = LazyKt.lazy(new DaoProvider(this, 0));
    private final Lazy<Object> myRatingsDao = LazyKt.lazy(new DaoProvider(this, 1));

    public MainDatabase_Impl(Context context) {
        driver = new SqliteDriver(new OpenHelperDriver(new D0.b_2(context, "main_database", new MainDatabaseOpenDelegate(this))));
    }

    /**
     * Returns the same tracker object for the whole life of this database.
     */
    public t0.i_2 d() {
        return invalidationTracker;
    }

    @Override
    public MainDao mainDao() {
        return (MainDao) mainDao.getValue();
    }

    @Override
    public MyRatingsDao myRatingsDao() {
        return (MyRatingsDao) myRatingsDao.getValue();
    }

    /**
     * Closing goes through the driver; the cached DAOs stay as they are.
     */
    public void close() throws IOException {
        driver.close();
    }
}
