/*
 * Defines the local SQLite store for radio stations, their staff and their podcasts.
 * SQLiteOpenHelper calls onCreate to build the three tables when radio.db is first created, and
 * onUpgrade when DATABASE_VERSION is raised above the stored version. Each table has its own
 * autoincrement ID plus a radio_ID column that ties staff and podcasts to a station, with no
 * declared foreign key.
 */
package app.media;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class RadioDbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "radio.db";
    /**
     * Raising this number makes the helper run onUpgrade on existing installs, which discards all
     * stored rows.
     */
    private static final int DATABASE_VERSION = 1;

    public RadioDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        /**
         * Radio table
         * this is Radio entry table
         * radio entry are stored in here
         */
        String radioDbQuery = "CREATE TABLE Radio(" +
                "ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "radio_ID INTEGER, " +
                "name TEXT, " +
                "url TEXT, " +
                "description TEXT, " +
                "frequency TEXT, " +
                "color TEXT, " +
                "photo TEXT, " +
                "added_date TEXT )";
        db.execSQL(radioDbQuery);

        /**
         * Staff table
         * this is where the staff of the radios
         * are stored in this database
         */
        String radioStaffDbQuery = "CREATE TABLE Radio_staff(" +
                "ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "radio_ID INTEGER, " +
                "staff_ID INTEGER, " +
                "fullname TEXT, " +
                "title TEXT, " +
                "photo TEXT, " +
                "added_date TEXT )";
        db.execSQL(radioStaffDbQuery);

        /**
         * Podcast table
         * this is where the podcasts of the radios are stored
         */
        String radioPodcastDbQuery = "CREATE TABLE Radio_podcast(" +
                "ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "radio_ID INTEGER, " +
                "podcast_ID BIGINT, " +
                "category_ID INTEGER, " +
                "title TEXT, " +
                "url TEXT, " +
                "added_date TEXT )";
        // podcast_ID is BIGINT so it can hold the Long ids that RadioSyncTask.savePodcasts parses.
        db.execSQL(radioPodcastDbQuery);
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading drops all three tables and rebuilds them empty, so cached stations, staff and
        // podcasts are lost and must be fetched again.
        String radioDbQuery = "DROP TABLE IF EXISTS Radio";
        db.execSQL(radioDbQuery);
        String staffDbQuery = "DROP TABLE IF EXISTS Radio_staff";
        db.execSQL(staffDbQuery);
        String podcastbQuery = "DROP TABLE IF EXISTS Radio_podcast";
        db.execSQL(podcastbQuery);
        onCreate(db);
    }
}
