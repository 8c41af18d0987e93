package app.database.generated;

import C0.c_2;

import Z.g_2;

import android.content.Intent;

import e1.b_2;
import e1.d_2;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.ListIterator;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import t0.Q_2;
import t0.m_2;

import tech.fenvotia.plexus.database.MainDatabase_Impl;

import y0.o_2;
import y0.r_2;

public final class MainDatabaseOpenDelegate extends g_2 {
    public final MainDatabase_Impl database;

    public MainDatabaseOpenDelegate(MainDatabase_Impl database) {
        // The first hash must stay identical to the identity_hash literal inserted in a(), so both
        // need to change together when the schema changes.
        super(1, "2327b1b7eb8f9300e0d3107cf70207bf", "8cc261b3b0b4eb4a7ef2bcf8bc05b6c5");
        this.database = database;
    }

    // Creates all tables and stores the schema identity hash.
    @Override
    public final void a(C0.a_2 connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // packageName is the primary key, so a package has at most one row; the column names,
        // types and NOT NULL flags here must agree with the expected layout built in v().
        D4.a_2.U(connection, "CREATE TABLE IF NOT EXISTS `main_table` (`name` TEXT NOT NULL, `packageName` TEXT NOT NULL, `iconUrl` TEXT, `dgScore` REAL NOT NULL, `totalDgRatings` INTEGER NOT NULL, `mgScore` REAL NOT NULL, `totalMgRatings` INTEGER NOT NULL, `installedVersion` TEXT NOT NULL, `installedBuild` INTEGER NOT NULL, `installedFrom` TEXT NOT NULL, `isInPlexusData` INTEGER NOT NULL, `isInstalled` INTEGER NOT NULL, `isFav` INTEGER NOT NULL, PRIMARY KEY(`packageName`))");
        D4.a_2.U(connection, "CREATE TABLE IF NOT EXISTS `my_ratings_table` (`name` TEXT NOT NULL, `packageName` TEXT NOT NULL, `iconUrl` TEXT, `isInstalled` INTEGER NOT NULL, `ratingsDetails` TEXT NOT NULL, PRIMARY KEY(`packageName`))");
        D4.a_2.U(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 with INSERT OR REPLACE keeps a single row, so running creation again
        // overwrites the hash and never adds a second one.
        D4.a_2.U(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2327b1b7eb8f9300e0d3107cf70207bf')");
    }

    // Drops all tables.
    @Override
    public final void c(C0.a_2 connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // Only the two data tables are dropped; room_master_table is left in place.
        D4.a_2.U(connection, "DROP TABLE IF EXISTS `main_table`");
        D4.a_2.U(connection, "DROP TABLE IF EXISTS `my_ratings_table`");
    }

    @Override
    public final void r(C0.a_2 connection) {
        // Only rejects a null connection; nothing else is done.
        Intrinsics.checkNotNullParameter(connection, "connection");
    }

    // On open: sets up the modification log unless the database is read-only, then notifies the tracker callback.
    @Override
    public final void s(C0.a_2 connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        t0.i_2 invalidationTracker = this.database.d();
        Q_2 trackerState = invalidationTracker.c;
        // The statement is passed to b_2.l on both paths, with the error when reading fails and
        // with null on success.
        c_2 statement = connection.e0("PRAGMA query_only");
        boolean queryOnly;
        try {
            statement.O();
            queryOnly = statement.x();
        } catch (Throwable error) {
            b_2.l(statement, error);
            throw error;
        }
        b_2.l(statement, null);
        // A query-only connection skips every write below, including the log table and the flag,
        // but the callback block after it still runs.
        if (!queryOnly) {
            D4.a_2.U(connection, "PRAGMA temp_store = MEMORY");
            D4.a_2.U(connection, "PRAGMA recursive_triggers = 1");
            // Dropping first means each open rebuilds the log from nothing, whichever form it was
            // created in last time.
            D4.a_2.U(connection, "DROP TABLE IF EXISTS room_table_modification_log");
            if (trackerState.d) {
                D4.a_2.U(connection, "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            } else {
                // With trackerState.d false, the case-sensitive replace removes "TEMP", so the
                // statement becomes "CREATE  TABLE IF NOT EXISTS room_table_modification_log ..."
                // and creates an ordinary table.
                D4.a_2.U(connection, StringsKt.replace("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)", "TEMP", "", false));
            }
            Q0.a_2 modificationLock = trackerState.h;
            ReentrantLock reentrantLock = (ReentrantLock) modificationLock.c;
            // The flag is written while holding the ReentrantLock kept next to it, and the unlock
            // sits in finally so the lock is released even if the write throws.
            reentrantLock.lock();
            try {
                modificationLock.b = true;
            } finally {
                reentrantLock.unlock();
            }
        }
        // Callback and intent are read inside a block synchronized on invalidationTracker.j; a set
        // callback with no intent throws IllegalStateException rather than receiving null.
        synchronized (invalidationTracker.j) {
            m_2 callback = invalidationTracker.i;
            if (callback != null) {
                Intent intent = invalidationTracker.h;
                if (intent == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                callback.a(intent);
            }
        }
    }

    @Override
    public final void t(C0.a_2 connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
    }

    // Before migration: drops leftover FTS content sync triggers.
    @Override
    public final void u(C0.a_2 connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        n3.c_2 triggerNames = d_2.l();
        // All trigger names are read and the statement is handed back before any trigger is
        // dropped.
        c_2 statement = connection.e0("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (statement.O()) {
                triggerNames.add(statement.r(0));
            }
        } catch (Throwable error) {
            b_2.l(statement, error);
            throw error;
        }
        b_2.l(statement, null);
        ListIterator iterator = d_2.d(triggerNames).listIterator(0);
        while (iterator.hasNext()) {
            String name = (String) iterator.next();
            // The prefix match is case-sensitive, so a trigger named room_fts_content_sync_x is
            // dropped while one named Room_fts_content_sync_x is kept.
            if (StringsKt.startsWith(name, "room_fts_content_sync_", false)) {
                D4.a_2.U(connection, "DROP TRIGGER IF EXISTS ".concat(name));
            }
        }
    }

    // Compares the expected table layouts with the ones found in the database.
    @Override
    public final M1.d_2 v(C0.a_2 connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        LinkedHashMap mainColumns = new LinkedHashMap();
        // In each column entry the boolean matches NOT NULL in the DDL (false only for iconUrl),
        // and the fourth argument is 1 only for packageName, the primary key column.
        mainColumns.put("name", new o_2("name", "TEXT", true, 0, null, 1));
        mainColumns.put("packageName", new o_2("packageName", "TEXT", true, 1, null, 1));
        mainColumns.put("iconUrl", new o_2("iconUrl", "TEXT", false, 0, null, 1));
        mainColumns.put("dgScore", new o_2("dgScore", "REAL", true, 0, null, 1));
        mainColumns.put("totalDgRatings", new o_2("totalDgRatings", "INTEGER", true, 0, null, 1));
        mainColumns.put("mgScore", new o_2("mgScore", "REAL", true, 0, null, 1));
        mainColumns.put("totalMgRatings", new o_2("totalMgRatings", "INTEGER", true, 0, null, 1));
        mainColumns.put("installedVersion", new o_2("installedVersion", "TEXT", true, 0, null, 1));
        mainColumns.put("installedBuild", new o_2("installedBuild", "INTEGER", true, 0, null, 1));
        mainColumns.put("installedFrom", new o_2("installedFrom", "TEXT", true, 0, null, 1));
        mainColumns.put("isInPlexusData", new o_2("isInPlexusData", "INTEGER", true, 0, null, 1));
        mainColumns.put("isInstalled", new o_2("isInstalled", "INTEGER", true, 0, null, 1));
        mainColumns.put("isFav", new o_2("isFav", "INTEGER", true, 0, null, 1));
        // Both sets stay empty because the DDL declares no foreign keys or indices; any found in
        // the database makes the comparison fail.
        LinkedHashSet mainForeignKeys = new LinkedHashSet();
        LinkedHashSet mainIndices = new LinkedHashSet();
        r_2 mainTable = new r_2("main_table", mainColumns, mainForeignKeys, mainIndices);
        r_2 mainTableFound = d_2.W(connection, "main_table");
        // On a mismatch a failed result is returned with both layouts in its message, and
        // my_ratings_table is not checked at all.
        if (!mainTable.equals(mainTableFound)) {
            return new M1.d_2("main_table(tech.fenvotia.plexus.models.main.MainData).\n Expected:\n" + mainTable + "\n Found:\n" + mainTableFound, false);
        }
        LinkedHashMap ratingsColumns = new LinkedHashMap();
        ratingsColumns.put("name", new o_2("name", "TEXT", true, 0, null, 1));
        ratingsColumns.put("packageName", new o_2("packageName", "TEXT", true, 1, null, 1));
        ratingsColumns.put("iconUrl", new o_2("iconUrl", "TEXT", false, 0, null, 1));
        ratingsColumns.put("isInstalled", new o_2("isInstalled", "INTEGER", true, 0, null, 1));
        ratingsColumns.put("ratingsDetails", new o_2("ratingsDetails", "TEXT", true, 0, null, 1));
        LinkedHashSet ratingsForeignKeys = new LinkedHashSet();
        LinkedHashSet ratingsIndices = new LinkedHashSet();
        // The expected layout here must match the second CREATE TABLE statement in a().
        r_2 ratingsTable = new r_2("my_ratings_table", ratingsColumns, ratingsForeignKeys, ratingsIndices);
        r_2 ratingsTableFound = d_2.W(connection, "my_ratings_table");
        // Reaching this point means main_table already matched, so a result with a null message
        // and true signals that both tables are valid.
        if (ratingsTable.equals(ratingsTableFound)) {
            return new M1.d_2((String) null, true);
        }
        return new M1.d_2("my_ratings_table(tech.fenvotia.plexus.models.myratings.MyRating).\n Expected:\n" + ratingsTable + "\n Found:\n" + ratingsTableFound, false);
    }
}
