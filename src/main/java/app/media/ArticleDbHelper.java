/*
 * Defines the on-device schema at version 3. The Article table holds each downloaded article, and
 * the Article_Categ table links an article_ID to a category name with its added date. Neither
 * table makes article_ID unique; callers keep one row per article by checking before they insert.
 */
package app.media;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ArticleDbHelper extends SQLiteOpenHelper
{
	public ArticleDbHelper(Context context)
	{
		super(context, "article.db", null, 3);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		db.execSQL("CREATE TABLE Article(ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
						"article_ID BIGINT, " +
						"photo TEXT, " +
						"photo_resized TEXT, " +
						"title TEXT, " +
						"briefing TEXT, " +
						"body TEXT, " +
						"tags TEXT, " +
						"lang CHAR(10), " +
						"views CHAR(10), " +
						"added_date TEXT, " +
						"updated_date TEXT, " +
						"iframe_source TEXT, " +
						"img_sources TEXT, " +
						"img_titles TEXT, " +
						"bitmap TEXT" +
					" )");
		db.execSQL("CREATE TABLE Article_Categ(ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
						"article_ID BIGINT, " +
						"category CHAR(50), " +
						"added_date CHAR(50)" +
					" )");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		// Any version change drops both tables and every cached row, then rebuilds the current
		// schema; nothing is migrated.
		db.execSQL("DROP TABLE IF EXISTS Article");
		db.execSQL("DROP TABLE IF EXISTS Article_Categ");
		onCreate(db);
	}
}
