package app.database.generated;

import dao.MainDao;
import dao.MyRatingsDao;

import tech.fenvotia.plexus.database.MainDatabase_Impl;

// Creates the DAO selected by index for the given database.
public final class DaoProvider implements A3.a_2 {
    public final int index;
    public final MainDatabase_Impl database;

    public DaoProvider(MainDatabase_Impl database, int index) {
        this.index = index;
        this.database = database;
    }

    @Override
    public final Object a() {
        // Index 0 yields MainDao; every other value, negatives included, falls through to
        // MyRatingsDao.
        switch (this.index) {
            case 0:
                return new MainDao(this.database);
            default:
                return new MyRatingsDao(this.database);
        }
    }
}
