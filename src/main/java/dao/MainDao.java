/*
 * Reads and writes main_table rows as AppEntry objects through Queries. Writes run the statement
 * once per entry inside one transaction, and reads build one AppEntry per result row. The bind
 * calls use parameter indices 1 to 13 in the order of the column list, and select reads the same
 * columns by the indices COLUMNS resolves, so both lists and the AppEntry constructor must keep
 * one order.
 */
package dao;

import app.data.DispatchFunction;

import entities.AppEntry;

import java.util.List;

import tech.fenvotia.plexus.database.MainDatabase_Impl;

/** Reads and writes main_table. Each call blocks until its query is done. */
public final class MainDao {
    /**
     * The order matches the AppEntry constructor's arguments, from at[0] for name through at[12]
     * for isFav.
     */
    private static final String[] COLUMNS = {"name", "packageName", "iconUrl", "dgScore", "totalDgRatings", "mgScore", "totalMgRatings",
            "installedVersion", "installedBuild", "installedFrom", "isInPlexusData", "isInstalled", "isFav"};

    private final MainDatabase_Impl database;

    public MainDao(MainDatabase_Impl database) {
        this.database = database;
    }

    /** The apps installed on the phone. */
    @SuppressWarnings("unchecked")
    public List<AppEntry> getInstalled() {
        return (List<AppEntry>) Queries.perform(database, true, new DispatchFunction(9));
    }

    /** The data set's apps that are not installed and have no score of either kind. */
    @SuppressWarnings("unchecked")
    public List<AppEntry> getUninstalledUnrated() {
        return (List<AppEntry>) Queries.perform(database, true, new DispatchFunction(10));
    }

    public List<AppEntry> getAll() {
        return select("SELECT * FROM main_table");
    }

    /** The apps of the data set. */
    public List<AppEntry> getPlexusData() {
        // SQLite treats the stored 1 as true and 0 as false, so this keeps the rows written with
        // isInPlexusData set.
        return select("SELECT * FROM main_table WHERE isInPlexusData");
    }

    public List<AppEntry> getFavourites() {
        return select("SELECT * FROM main_table WHERE isFav");
    }

    /** Writes the rows; a row with a package name already there replaces the old one. */
    public void insertOrReplace(List<AppEntry> entries) {
        Queries.write(database, "INSERT OR REPLACE INTO `main_table` (`name`,`packageName`,`iconUrl`,`dgScore`,`totalDgRatings`,`mgScore`,`totalMgRatings`,`installedVersion`,`installedBuild`,`installedFrom`,`isInPlexusData`,`isInstalled`,`isFav`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)",
                entries, (statement, entry) -> {
                    statement.q(entry.name, 1);
                    statement.q(entry.packageName, 2);
                    // A null iconUrl makes no call for index 3; select maps that column back to
                    // null through its own check before reading text.
                    if (entry.iconUrl != null) {
                        statement.q(entry.iconUrl, 3);
                    }
                    statement.e(4, entry.dgScore);
                    statement.a(5, entry.totalDgRatings);
                    statement.e(6, entry.mgScore);
                    statement.a(7, entry.totalMgRatings);
                    statement.q(entry.installedVersion, 8);
                    statement.a(9, entry.installedBuild);
                    statement.q(entry.installedFrom, 10);
                    // Booleans are stored as 1 or 0, and select turns any non-zero value back into
                    // true, so isFav true writes 1 and reads back as true.
                    statement.a(11, entry.isInPlexusData ? 1 : 0);
                    statement.a(12, entry.isInstalled ? 1 : 0);
                    statement.a(13, entry.isFav ? 1 : 0);
                });
    }

    public void updateFav(String packageName, boolean isFav) {
        // A one-element list runs the update once, in a transaction; a package name with no row
        // changes nothing.
        Queries.write(database, "UPDATE main_table SET isFav = ? WHERE packageName = ?", List.of(packageName), (statement, name) -> {
            statement.a(1, isFav ? 1 : 0);
            statement.q(name, 2);
        });
    }

    private List<AppEntry> select(String sql) {
        return Queries.read(database, sql, COLUMNS, (statement, at) -> new AppEntry(statement.r(at[0]), statement.r(at[1]),
                statement.H(at[2]) ? null : statement.r(at[2]), (float) statement.U(at[3]), (int) statement.t(at[4]), (float) statement.U(at[5]),
                (int) statement.t(at[6]), statement.r(at[7]), statement.t(at[8]), statement.r(at[9]), statement.t(at[10]) != 0,
                statement.t(at[11]) != 0, statement.t(at[12]) != 0));
    }
}
