/*
 * Inserts Radio_staff rows and checks whether a staff ID is already stored, using a RadioDbHelper
 * on the application context; each call opens and closes its own database handle.
 */
package app.media;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class RadioStaffDao {

    // Database fields
    private Context context;
    private RadioDbHelper dbHelper;

    /**
     * The context argument is ignored in favour of AppUtils.appContext.
     */
    public RadioStaffDao(Context context) {
        this.context = AppUtils.appContext;
        dbHelper = new RadioDbHelper(this.context);
    }

    /**
     * Returns the new row id narrowed to int, or -1 when the insert fails.
     */
    public int insert(RadioStaff staff) {
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("radio_ID", staff.radioId);
        values.put("staff_ID", staff.staffId);
        values.put("fullname", staff.fullname);
        values.put("title", staff.title);
        values.put("photo", staff.photo);
        values.put("added_date", staff.addedDate);

        long id = db.insert("Radio_staff", null, values);
        db.close();
        return (int) id;
    }

    /**
     * True when at least one row carries this staff ID, judged only by the row count.
     */
    public boolean existsByStaffId(int staffId) {
        SQLiteDatabase db = this.dbHelper.getReadableDatabase();
        String selectQuery = "SELECT  ID,radio_ID,fullname,added_date FROM Radio_staff WHERE staff_ID=?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(staffId)});
        boolean exists = false;
        if (cursor.getCount() > 0) {
            exists = true;
        }
        cursor.close();
        db.close();
        return exists;
    }
}
