/*
 * Defines the local SQLite store for TV staff and videos. SQLiteOpenHelper runs onCreate once,
 * when tv.db is first made, to create both tables, and runs onUpgrade when DATABASE_VERSION is
 * raised. Unlike the radio tables, neither table has a radio_ID column.
 */
package app.media;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TvDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "tv.db";
    /**
     * Raising this drops and rebuilds both tables, discarding every stored row.
     */
    private static final int DATABASE_VERSION = 1;

    public TvDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        /**
         * Staff table
         * this is tv staff entry table
         * staff entry are stored in here
         */
        String tvStaffDbQuery = "CREATE TABLE Tv_staff(" +
                "ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "staff_ID INTEGER, " +
                "fullname TEXT, " +
                "title TEXT, " +
                "photo TEXT, " +
                "added_date TEXT )";
        db.execSQL(tvStaffDbQuery);

        /**
         * Video table
         * this is video  entry table
         * video entry are stored in here
         */
        String tvVideoDbQuery = "CREATE TABLE Tv_video(" +
                "ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "video_ID BIGINT, " +
                "category_ID INTEGER, " +
                "title TEXT, " +
                "url TEXT, " +
                "photo TEXT, " +
                "added_date TEXT )";
        db.execSQL(tvVideoDbQuery);

    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The drop order does not matter, since neither table references the other; onCreate then
        // rebuilds both empty.
        String staffDbQuery = "DROP TABLE IF EXISTS Tv_staff";
        db.execSQL(staffDbQuery);
        String videoDbQuery = "DROP TABLE IF EXISTS Tv_video";
        db.execSQL(videoDbQuery);
        onCreate(db);
    }

}
