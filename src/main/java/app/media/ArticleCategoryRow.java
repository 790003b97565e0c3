/*
 * Holds one category-link row, whose fields insertArticleCategory copies into the insert.
 */
package app.media;

public class ArticleCategoryRow {

    public int rowId;
    public int articleId;
    public String category;
    public String addedDate;

    public ArticleCategoryRow(){
    }

}
