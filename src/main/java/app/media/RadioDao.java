/*
 * Reads and writes rows of the Radio table through a RadioDbHelper, mapping them to and from
 * RadioListHelper objects. Each method opens its own database handle and closes it before
 * returning, so the calls need no set-up or teardown order. Rows are matched by the radio_ID
 * column, not by the ID column.
 */
package app.media;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class RadioDao {
    // Database fields
    private Context context;
    private RadioDbHelper dbHelper;

    /**
     * The context argument is not used; the helper is always built on AppUtils.appContext.
     */
    public RadioDao(Context context) {
        this.context = AppUtils.appContext;
        dbHelper = new RadioDbHelper(this.context);
    }

    /**
     * Returns a new RadioListHelper even when no row matches, leaving its fields at their
     * defaults; if several rows share the radio ID, each overwrites the one before, so the last
     * row read wins.
     */
    public RadioListHelper findByRadioId(String radioId) {

        SQLiteDatabase db = this.dbHelper.getReadableDatabase();
        RadioListHelper radio = new RadioListHelper();
        String selectQuery = "SELECT  ID,radio_ID,name,url,description,frequency,color,photo,added_date FROM Radio WHERE radio_ID=?";
        Cursor cursor = db.rawQuery(selectQuery, new String[] {radioId});

        if (cursor.moveToFirst()) {
            do {
                radio.radioId = cursor.getInt(cursor.getColumnIndex("radio_ID"));
                radio.name = cursor.getString(cursor.getColumnIndex("name"));
                radio.url = cursor.getString(cursor.getColumnIndex("url"));
                radio.description = cursor.getString(cursor.getColumnIndex("description"));
                radio.frequency = cursor.getString(cursor.getColumnIndex("frequency"));
                radio.color = cursor.getString(cursor.getColumnIndex("color"));
                radio.photo = cursor.getString(cursor.getColumnIndex("photo"));
                radio.addedDate = cursor.getString(cursor.getColumnIndex("added_date"));
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();
        return radio;
    }

    /**
     * Writes every field of the helper as a new row and returns the row id from
     * SQLiteDatabase.insert, narrowed to int, which is -1 when the insert fails.
     */
    public int insert(RadioListHelper radio) {
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("radio_ID", radio.radioId);
        values.put("name", radio.name);
        values.put("url", radio.url);
        values.put("description", radio.description);
        values.put("frequency", radio.frequency);
        values.put("color", radio.color);
        values.put("photo", radio.photo);
        values.put("added_date", radio.addedDate);

        long id = db.insert("Radio", null, values);
        db.close();
        return (int) id;
    }

    /**
     * True when at least one row has this radio ID; only the row count is used, and the selected
     * columns are never read.
     */
    public boolean existsByRadioId(int radioId) {
        SQLiteDatabase db = this.dbHelper.getReadableDatabase();
        String selectQuery = "SELECT  ID,radio_ID,name,added_date FROM Radio WHERE radio_ID=?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(radioId)});
        boolean exists = false;
        if (cursor.getCount() > 0) {
            exists = true;
        }
        cursor.close();
        db.close();
        return exists;
    }

    /**
     * Overwrites every listed column of each row whose radio_ID equals the helper's radioId; when
     * no row has that ID nothing changes and no row is added.
     */
    public void update(RadioListHelper radio) {
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("radio_ID", radio.radioId);
        values.put("name", radio.name);
        values.put("url", radio.url);
        values.put("description", radio.description);
        values.put("frequency", radio.frequency);
        values.put("color", radio.color);
        values.put("photo", radio.photo);
        values.put("added_date", radio.addedDate);

        db.update("Radio", values, "radio_ID= ?", new String[]{String.valueOf(radio.radioId)});
        db.close();
    }
}
