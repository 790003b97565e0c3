/*
 * Reads and writes rows of the Tv_video SQLite table through TvDbHelper. Each method opens its own
 * database handle and closes it before returning, so no connection is kept between calls. A row
 * comes back either as a single VideoEntry or inside a list of string maps keyed by column name.
 * VideoSyncTask calls existsVideo before insertVideo so that ids already stored are skipped.
 */
package app.media;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

public class VideoDao {

    /**
     * Field initializers run before the constructor body, so the helper is built from
     * AppUtils.appContext as it stands when each DAO is created.
     */
    private Context context = AppUtils.appContext;
    private TvDbHelper dbHelper = new TvDbHelper(context);

    public VideoDao(Context context) { }

    /**
     * Returns a new VideoEntry even when nothing matches, with videoId 0 and the text fields null.
     * If several rows share the id, the loop overwrites the fields and the last row read wins; the
     * ID column is selected but not copied.
     */
    public VideoEntry findByVideoId(String vid_ID) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        VideoEntry videoEnt = new VideoEntry();

        String query = "SELECT  ID,video_ID,category_ID,title,url,photo,added_date FROM `Tv_video` WHERE video_ID=?";

        Cursor cursor;
        cursor = db.rawQuery(query, new String[]{vid_ID});

        if (cursor.moveToFirst())
        {
            do {
                videoEnt.videoId = cursor.getLong(cursor.getColumnIndex("video_ID"));
                videoEnt.categoryId = cursor.getInt(cursor.getColumnIndex("category_ID"));
                videoEnt.title = cursor.getString(cursor.getColumnIndex("title"));
                videoEnt.url = cursor.getString(cursor.getColumnIndex("url"));
                videoEnt.photo = cursor.getString(cursor.getColumnIndex("photo"));
                videoEnt.addedDate = cursor.getString(cursor.getColumnIndex("added_date"));

            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return videoEnt;
    }

    /**
     * The caller's text is appended directly after the FROM clause, so it must be a complete SQL
     * tail such as an ORDER BY with a LIMIT. Each row becomes a HashMap of column name to string,
     * numeric columns included, and no match yields an empty list.
     */
    public ArrayList queryVideos(String query)
    {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor;
        ArrayList videosList = new ArrayList();

        String sql = "SELECT  ID,video_ID,category_ID,title,url,photo,added_date FROM `Tv_video` "+query;
        cursor = db.rawQuery(sql, null);
        if (cursor.moveToFirst()){
            do{
                HashMap videoHash = new HashMap();
                videoHash.put("video_ID", cursor.getString(cursor.getColumnIndex("video_ID")));
                videoHash.put("category_ID", cursor.getString(cursor.getColumnIndex("category_ID")));
                videoHash.put("title", cursor.getString(cursor.getColumnIndex("title")));
                videoHash.put("url", cursor.getString(cursor.getColumnIndex("url")));
                videoHash.put("photo", cursor.getString(cursor.getColumnIndex("photo")));
                videoHash.put("added_date", cursor.getString(cursor.getColumnIndex("added_date")));

                videosList.add(videoHash);
            }while(cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return videosList;
    }

    public int insertVideo(VideoEntry v) {
        // Gets the data repository in write mode
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // Create a new map of values, where column names are the keys
        ContentValues values = new ContentValues();
        values.put("video_ID", v.videoId);
        values.put("category_ID", v.categoryId);
        values.put("title", v.title);
        values.put("url", v.url);
        values.put("photo", v.photo);
        values.put("added_date", v.addedDate);

        long newRowId = db.insert("Tv_video", null, values);

        db.close();
        // insert returns -1 when the row is rejected; the cast keeps that as -1 but truncates row
        // ids above Integer.MAX_VALUE.
        return (int) newRowId;
    }

    public boolean existsVideo(long video_ID)
    {

        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String query = "SELECT  ID,video_ID,category_ID,added_date FROM Tv_video WHERE video_ID=?";

        Cursor cursor;

        cursor = db.rawQuery(query, new String[]{String.valueOf(video_ID)});

        // Only the number of matches is used; the selected columns are never read.
        boolean exists = (cursor.getCount() > 0);

        cursor.close();
        db.close();

        return exists;
    }
}
