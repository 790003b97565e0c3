/*
 * Reads and writes rows of the Radio_podcast table through a RadioDbHelper. Single lookups fill a
 * RadioPodcast. findAll returns each row as a map from column name to string, so callers such as
 * RadioPodcast.populateList can shape the query with their own clause. Every method opens and
 * closes its own database handle.
 */
package app.media;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

public class RadioPodcastDao {

    // Database fields
    private Context context;
    private RadioDbHelper dbHelper;

    /**
     * The context argument is not used; AppUtils.appContext is taken instead.
     */
    public RadioPodcastDao(Context context) {
        this.context = AppUtils.appContext;
        dbHelper = new RadioDbHelper(this.context);
    }

    /**
     * Returns a fresh RadioPodcast with default fields when nothing matches; with several matches,
     * the last row read wins.
     */
    public RadioPodcast findByPodcastId(String podcastId) {

        SQLiteDatabase db = this.dbHelper.getReadableDatabase();
        RadioPodcast podcast = new RadioPodcast();
        String selectQuery = "SELECT  ID,radio_ID,podcast_ID,category_ID,title,url,added_date FROM Radio_podcast WHERE podcast_ID=?";
        Cursor cursor = db.rawQuery(selectQuery, new String[] {podcastId});

        if (cursor.moveToFirst()) {
            do {

                podcast.radioId = cursor.getInt(cursor.getColumnIndex("radio_ID"));
                // podcast_ID is read as a long to match the field's type, while the radio and
                // category IDs are read as ints.
                podcast.podcastId = cursor.getLong(cursor.getColumnIndex("podcast_ID"));
                podcast.categoryId = cursor.getInt(cursor.getColumnIndex("category_ID"));
                podcast.title = cursor.getString(cursor.getColumnIndex("title"));
                podcast.url = cursor.getString(cursor.getColumnIndex("url"));
                podcast.addedDate = cursor.getString(cursor.getColumnIndex("added_date"));

            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return podcast;
    }

    /**
     * The filter is appended verbatim after the table name, so it must be a complete SQL tail such
     * as a WHERE, ORDER BY and LIMIT clause; an empty string returns every row. Values inside it
     * are not bound, so callers quote them themselves.
     */
    public ArrayList findAll(String filter) {

        SQLiteDatabase db = this.dbHelper.getReadableDatabase();
        String selectQuery = "SELECT  ID,radio_ID,podcast_ID,category_ID,title,url,added_date FROM Radio_podcast " + filter;
        ArrayList objs = new ArrayList();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                // Each map holds six string entries keyed by column name; the ID column is
                // selected but not copied into it.
                HashMap obj = new HashMap();
                obj.put("radio_ID", cursor.getString(
                        cursor.getColumnIndex("radio_ID")));
                obj.put("podcast_ID", cursor.getString(
                        cursor.getColumnIndex("podcast_ID")));
                obj.put("category_ID", cursor.getString(
                        cursor.getColumnIndex("category_ID")));
                obj.put("title", cursor.getString(
                        cursor.getColumnIndex("title")));
                obj.put("url", cursor.getString(
                        cursor.getColumnIndex("url")));
                obj.put("added_date", cursor.getString(
                        cursor.getColumnIndex("added_date")));
                objs.add(obj);
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return objs;
    }

    /**
     * Returns the new row id cast to int, or -1 when SQLiteDatabase.insert fails.
     */
    public int insert(RadioPodcast podcast) {
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("radio_ID", podcast.radioId);
        values.put("podcast_ID", podcast.podcastId);
        values.put("category_ID", podcast.categoryId);
        values.put("title", podcast.title);
        values.put("url", podcast.url);
        values.put("added_date", podcast.addedDate);

        long id = db.insert("Radio_podcast", null, values);
        db.close();
        return (int) id;
    }

    /**
     * True when any row has this podcast ID; only the count of the result is checked.
     */
    public boolean existsByPodcastId(long podcastId) {
        SQLiteDatabase db = this.dbHelper.getReadableDatabase();
        String selectQuery = "SELECT  ID,radio_ID,podcast_ID,category_ID,added_date FROM Radio_podcast WHERE podcast_ID=?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(podcastId)});
        boolean exists = false;
        if (cursor.getCount() > 0) {
            exists = true;
        }
        cursor.close();
        db.close();
        return exists;
    }
}
