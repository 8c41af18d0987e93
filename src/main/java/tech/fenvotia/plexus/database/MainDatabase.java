/*
 * Declares the two DAO getters, which MainDatabase_Impl implements by creating each DAO on first
 * use.
 */
package tech.fenvotia.plexus.database;

import dao.MainDao;
import dao.MyRatingsDao;

/** The app's database: the data set, installed apps and favourites (main_table) and the user's ratings (my_ratings_table). */
public abstract class MainDatabase {

    public abstract MainDao mainDao();

    public abstract MyRatingsDao myRatingsDao();
}
