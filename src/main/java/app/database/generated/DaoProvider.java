/*
 * Builds a DAO on demand for one database. The index fixed at construction selects which DAO
 * invoke() returns, and each call constructs a new instance.
 */
package app.database.generated;

import dao.MainDao;
import dao.MyRatingsDao;

import kotlin.jvm.functions.Function0;

import tech.fenvotia.plexus.database.MainDatabase_Impl;

// Creates the DAO selected by index for the given database.
public final class DaoProvider implements Function0<Object> {
    public final int index;
    public final MainDatabase_Impl database;

    public DaoProvider(MainDatabase_Impl database, int index) {
        this.index = index;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return new MainDao(this.database);
            // Any index other than 0, including negative ones, yields the ratings DAO.
            default:
                return new MyRatingsDao(this.database);
        }
    }
}
