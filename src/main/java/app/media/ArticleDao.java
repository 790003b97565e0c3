/*
 * Reads and writes cached articles in the local Article table through ArticleDbHelper. Every
 * method opens its own database handle, runs one statement, and closes the cursor and the handle
 * before returning, so no connection is held between calls. Writers first test presence with
 * hasArticle, then either insert a full row with insertArticle or refresh the count with
 * updateViews. getArticle and queryArticles turn rows back into an ArticleListHelper or into
 * string maps keyed by column name. AppUtils.appContext must be set before an instance is built.
 */
package app.media;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

public class ArticleDao
{
    private Context context;
    private ArticleDbHelper dbHelper;

    /**
     * The context argument is not read. The helper is built on AppUtils.appContext, which the
     * fragments assign in onCreateView and onResume, so an instance built earlier gets whatever
     * that field holds at the time.
     */
    public ArticleDao(Context context) {
        this.context = AppUtils.appContext;
        dbHelper = new ArticleDbHelper(this.context);
    }

    /**
     * Answers by row count alone: any number of rows with this article_ID, duplicates included,
     * gives true, and zero gives false. The selected columns are never read.
     */
    public boolean hasArticle(int articleId)
    {
        SQLiteDatabase db = this.dbHelper.getReadableDatabase();
        String selectQuery = "SELECT  ID,article_ID,added_date,updated_date FROM Article WHERE article_ID=?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(articleId)});
        boolean isFound = (cursor.getCount() > 0);
        cursor.close();
        db.close();
        return isFound;
    }
	/**
	 * Returns a fresh ArticleListHelper even when nothing matches, so a missing article comes back
	 * with default field values rather than null. If several rows share the article_ID, each row
	 * overwrites the fields and the last row the cursor yields wins.
	 */
	public  ArticleListHelper getArticle(String articleId)
	{
		SQLiteDatabase db = this.dbHelper.getReadableDatabase();
		ArticleListHelper article = new ArticleListHelper();
		String selectQuery = "SELECT  ID,article_ID,title,briefing,body,photo,photo_resized,bitmap,tags,lang,views,added_date,updated_date,iframe_source,img_sources,img_titles FROM Article WHERE article_ID=?";

		Cursor cursor = db.rawQuery(selectQuery, new String[]{articleId});

		if (cursor.moveToFirst())
		{
			do
			{
				article.articleId = cursor.getInt(cursor.getColumnIndex("article_ID"));
                article.title		= cursor.getString(cursor.getColumnIndex("title"));
                article.briefing  = cursor.getString(cursor.getColumnIndex("briefing"));
                article.content	  = cursor.getString(cursor.getColumnIndex("body"));
                article.imageUrl  = cursor.getString(cursor.getColumnIndex("photo"));
                article.thumbnailUrl  = cursor.getString(cursor.getColumnIndex("photo_resized"));
                article.bitmap = cursor.getString(cursor.getColumnIndex("bitmap"));
                article.tags	= cursor.getString(cursor.getColumnIndex("tags"));
                article.lang = cursor.getString(cursor.getColumnIndex("lang"));
                article.viewCount	= cursor.getString(cursor.getColumnIndex("views"));
                article.addedDate = cursor.getString(cursor.getColumnIndex("added_date"));
                article.updatedDate   = cursor.getString(cursor.getColumnIndex("updated_date"));
                article.videoUrl   = cursor.getString(cursor.getColumnIndex("iframe_source"));
                article.imageUrls   = cursor.getString(cursor.getColumnIndex("img_sources"));
                article.imageCaptions   = cursor.getString(cursor.getColumnIndex("img_titles"));
			}
			while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return article;
	}
    /**
     * The condition is appended verbatim after the table name, so it must carry its own keyword,
     * for example "ORDER BY `ID` DESC LIMIT 10". An empty string returns every row. Each row
     * becomes a HashMap from column name to string value. The bitmap column is selected but never
     * copied into the map. The list is raw, so callers cast each element.
     */
    public ArrayList queryArticles(String condition)
    {
        SQLiteDatabase db = this.dbHelper.getReadableDatabase();
        String selectQuery = "SELECT  ID,article_ID,title,briefing,body,photo,photo_resized,bitmap,tags,lang,views,added_date,updated_date,iframe_source,img_sources,img_titles FROM Article " + condition;
        ArrayList articleList = new ArrayList();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst())
        {
            do
            {
                HashMap<String, String> article = new HashMap<String, String>() ;
                article.put("article_ID", cursor.getString(cursor.getColumnIndex("article_ID")));
                article.put("title", cursor.getString(cursor.getColumnIndex("title")));
                article.put("briefing", cursor.getString(cursor.getColumnIndex("briefing")));
                article.put("body", cursor.getString(cursor.getColumnIndex("body")));
                article.put("photo", cursor.getString(cursor.getColumnIndex("photo")));
                article.put("photo_resized", cursor.getString(cursor.getColumnIndex("photo_resized")));
                article.put("tags", cursor.getString(cursor.getColumnIndex("tags")));
                article.put("lang", cursor.getString(cursor.getColumnIndex("lang")));
                article.put("views", cursor.getString(cursor.getColumnIndex("views")));
                article.put("added_date", cursor.getString(cursor.getColumnIndex("added_date")));
                article.put("updated_date", cursor.getString(cursor.getColumnIndex("updated_date")));
                article.put("iframe_source", cursor.getString(cursor.getColumnIndex("iframe_source")));
                article.put("img_sources", cursor.getString(cursor.getColumnIndex("img_sources")));
                article.put("img_titles", cursor.getString(cursor.getColumnIndex("img_titles")));
                articleList.add(article);
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return articleList;
    }
    /**
     * Writes every field of the item as a new row without looking for an existing article_ID, so
     * callers call hasArticle first to avoid duplicates. SQLiteDatabase.insert returns the new row
     * ID, or -1 on failure, and that value is narrowed to int here.
     */
    public int insertArticle(ArticleListHelper item)
    {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("article_ID",item.articleId);
        values.put("title",item.title);
        values.put("briefing",item.briefing);
        values.put("body",item.content);
        values.put("photo",item.imageUrl);
        values.put("photo_resized",item.thumbnailUrl);
        values.put("bitmap",item.bitmap);
        values.put("tags",	item.tags);
        values.put("lang",	item.lang);
        values.put("views",item.viewCount);
        values.put("added_date",item.addedDate);
        values.put("updated_date",item.updatedDate);
        values.put("iframe_source",item.videoUrl);
        values.put("img_sources",item.imageUrls);
        values.put("img_titles",item.imageCaptions);

        long id = db.insert("Article", null, values);
        db.close();
        return (int)id;
    }
    /**
     * Changes only the views column, on every row whose article_ID matches. If no row matches,
     * nothing is written and no error is raised.
     */
    public void updateViews(ArticleListHelper item)
    {
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        ContentValues articleUpdate = new ContentValues();
        articleUpdate.put("views", item.viewCount);
        db.update("Article", articleUpdate, "article_ID= ?", new String[]{String.valueOf(item.articleId)});
        db.close();
    }
}
