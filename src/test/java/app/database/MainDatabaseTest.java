/*
 * Drives the Room database under Robolectric. It covers the DAOs' filtered queries, the file's
 * schema and identity row, refusal of a foreign identity hash, rebuilding a file left at another
 * version, the schema check's messages, and the opener's options. The helpers build AppEntry rows,
 * open Room's own file directly with SQLiteDatabase, and read one value from a query. Tests use
 * that direct access to inspect what Room wrote or to alter it before Room opens the file again.
 */
package app.database;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import app.database.generated.MainDatabaseOpenDelegate;
import app.store.SqliteConnection;
import dao.MainDao;
import dao.MyRatingsDao;
import entities.AppEntry;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import tech.fenvotia.plexus.database.MainDatabase;
import tech.fenvotia.plexus.database.MainDatabase_Impl;
import tech.fenvotia.plexus.models.myratings.MyRating;

@RunWith(RobolectricTestRunner.class)
public class MainDatabaseTest {
    /**
     * The identity hash Room writes, which the refusal message must also name.
     */
    private static final String HASH = "2327b1b7eb8f9300e0d3107cf70207bf";
    private final Context context = RuntimeEnvironment.getApplication();

    private static AppEntry app(String packageName, boolean inData, boolean installed, float dgScore, boolean fav) {
        // Builds 13 values, matching the 13 columns that the rebuilt main_table must have. iconUrl
        // is always null and 7L is the installedBuild.
        return new AppEntry("App " + packageName, packageName, null, dgScore, 1, 0f, 2, "1.0", 7L, "store", inData, installed, fav);
    }

    private static List<String> packages(List<AppEntry> entries) {
        // Sorting by package keeps the assertions independent of the order the DAO returns.
        return entries.stream().map(entry -> entry.packageName).sorted().toList();
    }

    private SQLiteDatabase file() {
        return SQLiteDatabase.openDatabase(context.getDatabasePath("main_database").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    private static String query(SQLiteDatabase file, String sql) {
        return android.database.DatabaseUtils.stringForQuery(file, sql, null);
    }

    @Test
    public void databaseFromStartHoldsSchemaAndDaoRowsComeBackFiltered() {
        MainDatabase_Impl database = (MainDatabase_Impl) KoinJavaComponent.get(MainDatabase.class);
        MainDao main = database.mainDao();
        // mainDao must return the same object on every call.
        assertSame(main, database.mainDao());
        // The four rows cover each flag mix. a is installed and a favourite but outside the data
        // set. b is in the data set and unrated, c is rated 3.5, and d is in the data set and
        // installed.
        main.insertOrReplace(List.of(app("a.installed", false, true, 0f, true), app("b.unrated", true, false, 0f, false),
                app("c.rated", true, false, 3.5f, false), app("d.both", true, true, 0f, false)));
        // Installed gives a and d. Uninstalled and unrated gives only b, since c has a score and d
        // is installed. The data set gives b, c and d, the rows with inData.
        assertEquals(List.of("a.installed", "d.both"), packages(main.getInstalled()));
        assertEquals(List.of("b.unrated"), packages(main.getUninstalledUnrated()));
        assertEquals(List.of("b.unrated", "c.rated", "d.both"), packages(main.getPlexusData()));
        main.updateFav("c.rated", true);
        // After c is marked, the favourites are a, set at insert, and c.
        assertEquals(List.of("a.installed", "c.rated"), packages(main.getFavourites()));
        AppEntry rated = main.getAll().stream().filter(entry -> entry.packageName.equals("c.rated")).findFirst().get();
        // The rated row must return its float score, long build and null icon unchanged.
        assertArrayEquals(new Object[] {3.5f, 7L, null}, new Object[] {rated.dgScore, rated.installedBuild, rated.iconUrl});

        MyRatingsDao ratings = database.myRatingsDao();
        ratings.insertAll(List.of(new MyRating("A", "a.installed", "https://icon/a", true, "[]"), new MyRating("B", "b.unrated", null, false, "[{}]")));
        assertEquals(2, ratings.getAll().size());
        assertEquals("https://icon/a", ratings.getAll().get(0).iconUrl);
        ratings.deleteAll();
        assertTrue(ratings.getAll().isEmpty());

        // The file holds both tables and the identity row, and the tracker was set up on open.
        SQLiteDatabase file = file();
        // Tables are sorted and joined by commas, and the NOT LIKE filter leaves out
        // android_metadata.
        assertEquals("main_table,my_ratings_table,room_master_table", query(file,
                "SELECT group_concat(name) FROM (SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'android%' ORDER BY name)"));
        assertEquals(HASH, query(file, "SELECT identity_hash FROM room_master_table WHERE id = 42"));
        file.close();
        assertTrue(database.d().c.h.b);
    }

    @Test
    public void foreignIdentityIsRefusedAndOldVersionIsRebuilt() throws Exception {
        MainDatabase_Impl database = new MainDatabase_Impl(context);
        // The first DAO call opens and creates the file, and close frees it for the direct edits
        // that follow.
        database.mainDao().getAll();
        database.close();
        SQLiteDatabase file = file();
        file.execSQL("UPDATE room_master_table SET identity_hash = 'ffff'");
        file.close();
        // A new instance must throw on its first DAO call rather than use a file with a hash it
        // does not expect.
        String refused = assertThrows(IllegalStateException.class, () -> new MainDatabase_Impl(context).mainDao().getAll()).getMessage();
        assertTrue(refused, refused.startsWith("Room cannot verify the data integrity.") && refused.endsWith("Expected identity hash: " + HASH + ", found: ffff"));

        // Another version: the FTS sync trigger goes before the tables are dropped and made again.
        file = file();
        file.execSQL("CREATE TRIGGER room_fts_content_sync_x AFTER DELETE ON main_table BEGIN SELECT 1; END");
        // The extra column and version 2 leave the file unlike the schema Room declares at version
        // 1.
        file.execSQL("ALTER TABLE main_table ADD COLUMN extra TEXT");
        file.setVersion(2);
        file.close();
        database = new MainDatabase_Impl(context);
        assertTrue(database.mainDao().getAll().isEmpty());
        database.close();
        file = file();
        assertEquals(1, file.getVersion());
        // 0,13 means no trigger is left and main_table is back to its 13 columns, without extra.
        assertEquals("0,13", query(file, "SELECT (SELECT count(*) FROM sqlite_master WHERE type = 'trigger') || ',' || (SELECT count(*) FROM pragma_table_info('main_table'))"));
        file.close();
    }

    @Test
    public void validationReportsChangedTable() throws Exception {
        SQLiteDatabase memory = SQLiteDatabase.create(null);
        // An in-memory database is wrapped for the delegate, so the app's file is never touched.
        SqliteConnection connection = new SqliteConnection(new D0.a_2(memory));
        MainDatabaseOpenDelegate delegate = new MainDatabaseOpenDelegate(null);
        delegate.a(connection);
        assertTrue(delegate.v(connection).isValid);

        // Adds an index Room does not declare; the message must end with it among the found
        // indices.
        memory.execSQL("CREATE INDEX by_name ON my_ratings_table (name)");
        String message = delegate.v(connection).expectedFoundMsg;
        assertTrue(message.startsWith("my_ratings_table(tech.fenvotia.plexus.models.myratings.MyRating).\n Expected:\nTableInfo{"));
        assertTrue(message.endsWith("indices=[Index[name=by_name, unique=false, columns=[name]]]}"));

        memory.execSQL("DROP TABLE main_table");
        // A two-column main_table: both columns are TEXT, so affinity 2, and packageName is
        // primary key position 1. The found text prints both with undefined defaults.
        memory.execSQL("CREATE TABLE main_table (name TEXT NOT NULL, packageName TEXT NOT NULL, PRIMARY KEY(packageName))");
        M1.d_2 result = delegate.v(connection);
        assertFalse(result.isValid);
        assertTrue(result.expectedFoundMsg.startsWith("main_table(tech.fenvotia.plexus.models.main.MainData).\n Expected:\nTableInfo{name='main_table', columns={name=Column{"));
        assertTrue(result.expectedFoundMsg, result.expectedFoundMsg.endsWith("\n Found:\nTableInfo{name='main_table', columns={"
                + "name=Column{name='name', type='TEXT', affinity='2', notNull=true, primaryKeyPosition=0, defaultValue='undefined'}, "
                + "packageName=Column{name='packageName', type='TEXT', affinity='2', notNull=true, primaryKeyPosition=1, defaultValue='undefined'}}, "
                + "foreignKeys=[], indices=[]}"));
        connection.close();
    }

    @Test
    public void openerRefusesInvalidMigrationAndTrackerOptionsApply() throws Exception {
        SQLiteDatabase file = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("other"), null);
        file.setVersion(2);
        file.close();
        // The schema expects version 1 against the file's 2. Every hook is empty except v, which
        // always returns an invalid result carrying t(x).
        D0.b_2 opener = new D0.b_2(context, "other", new Z.g_2(1, "h", "h") {
            public void a(C0.a_2 c) { }
            public void c(C0.a_2 c) { }
            public void r(C0.a_2 c) { }
            public void s(C0.a_2 c) { }
            public void t(C0.a_2 c) { }
            public void u(C0.a_2 c) { }
            public M1.d_2 v(C0.a_2 c) {
                return new M1.d_2("t(x).", false);
            }
        });
        // The result's text must follow the migration prefix in the thrown message.
        assertEquals("Migration didn't properly handle: t(x).", assertThrows(IllegalStateException.class, opener::V).getMessage());

        // Without a temporary table the log is a table of the file; a multi-instance client is started on open.
        MainDatabase_Impl database = new MainDatabase_Impl(context);
        // A one-element array, because a lambda can only capture effectively final locals.
        Intent[] started = new Intent[1];
        database.d().c.d = false;
        database.d().h = new Intent("sync");
        database.d().i = intent -> started[0] = intent;
        database.mainDao().getAll();
        // The very intent assigned above must be the one handed over on the first DAO call.
        assertSame(database.d().h, started[0]);
        database.close();
        file = file();
        assertEquals("1", query(file, "SELECT count(*) FROM sqlite_master WHERE name = 'room_table_modification_log'"));
        file.close();
        MainDatabase_Impl withoutIntent = new MainDatabase_Impl(context);
        withoutIntent.d().i = intent -> { };
        // With a starter set but no intent assigned, the first DAO call must fail with
        // IllegalStateException.
        assertEquals("Required value was null.", assertThrows(IllegalStateException.class, () -> withoutIntent.myRatingsDao().getAll()).getMessage());
    }
}
