/*
 * Reads and writes the Article_Categ table, which links article IDs to category names with an
 * added date, through a database opened from ArticleDbHelper. Each method opens the database, runs
 * one query or insert, closes its cursor and the database, and then returns. No connection or
 * cursor outlives a call. Queries return rows as plain string maps keyed by column name.
 */
package app.media;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

public class ArticleCategoryDao {

    private ArticleDbHelper dbHelper;

    public ArticleCategoryDao(Context context) {
        this.dbHelper = new ArticleDbHelper(context);
    }

    /**
     * Returns true when at least one row matches both the article ID and the category. The ID is
     * bound as its decimal string, so 42 is bound as "42".
     */
    public boolean isInCategory(int articleId, String category) {

        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String selectSQL = "SELECT  article_ID,category,added_date" +
                " FROM Article_Categ" +
                " WHERE article_ID" +
                "=?" + " AND `category`" + "= ?";
        String[] whereArgs = new String[]{String.valueOf(articleId), category};
        Cursor cursor = db.rawQuery(selectSQL, whereArgs);

        boolean hasObject = cursor.getCount() > 0;

        cursor.close();
        db.close();

        return hasObject;
    }

    public ArrayList<HashMap<String, String>> queryArticleCategories(String selectionArgs) {
        return queryArticleCategories(selectionArgs, null);
    }

    /**
     * selectionArgs is appended as written after the FROM clause, so it must carry its own WHERE
     * and ORDER BY text. Its ? placeholders are bound from whereArgs in order. The ID column is
     * selected but not copied into the map.
     */
    public ArrayList<HashMap<String, String>> queryArticleCategories(String selectionArgs, String[] whereArgs) {

        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String selectSQL = "SELECT  ID,article_ID,category,added_date" +
                " FROM Article_Categ" + " " + selectionArgs;

        final ArrayList<HashMap<String, String>> articles = new ArrayList<>();

        Cursor cursor = db.rawQuery(selectSQL, whereArgs);

        // moveToFirst is false when there are no rows, so an empty result gives an empty list
        // rather than null.
        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> article = new HashMap<>();
                article.put("article_ID", cursor.getString(cursor.getColumnIndex("article_ID")));
                article.put("category", cursor.getString(cursor.getColumnIndex("category")));
                article.put("added_date", cursor.getString(cursor.getColumnIndex("added_date")));

                articles.add(article);

            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return articles;
    }

    public int insertArticleCategory(ArticleCategoryRow articleCategoryRow) {

        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("article_ID", articleCategoryRow.articleId);
        values.put("category", articleCategoryRow.category);
        values.put("added_date", articleCategoryRow.addedDate);

        // db.insert returns -1 when the row cannot be inserted, so callers see -1 after the cast.
        long newRowId = db.insert("Article_Categ", null, values);

        db.close();

        return (int) newRowId;
    }
}
