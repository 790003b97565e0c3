/*
 * Builds article lists, the slider and search results from the local database, and starts network
 * fetches through ArticleLoadTask when local data is missing. List builders read a category's
 * article IDs from ArticleCategoryDao, then load each full row with ArticleDao.getArticle. For
 * each row they inflate article_layout and wire a click that opens ArticleActivity. Paging follows
 * added_date: the list's last row supplies the date that the "load more" button uses to fetch
 * older rows, with fetchOlder as the fallback when none are stored. Instances also serve as the
 * row object that getArticle returns.
 */
package app.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.interfaces.ItemClickListener;
import com.denzcoskun.imageslider.models.SlideModel;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rba.pack.ArticleActivity;
import rba.pack.R;

public class ArticleListHelper {

    /**
     * Read once when the class initialises, so later changes to AppUtils.websiteUrl do not reach
     * the fetch URLs.
     */
    static String baseUrl = AppUtils.websiteUrl;

    /**
     * The added_date of the last row shown by loadCategoryArticles or searchArticles. It stays
     * empty until either has listed rows.
     */
    public static String lastAddedDate = "";

    /**
     * Row fields read by the list code and ArticleFragment. viewCount and addedDate are strings
     * that are later parsed, so non-numeric text makes the list code throw.
     */
    public int rowId;
    public String title;
    public int articleId;
    public String content;
    public String briefing;
    public String lang;
    public String tags;
    public String bitmap;
    public String addedDate;
    public String updatedDate;
    public String viewCount;
    public String imageUrl;
    public String thumbnailUrl;
    public String imageUrls;
    public String imageCaptions;
    public String videoUrl;

    public ArticleListHelper() {
    }

    /**
     * Requires a swipe_container in the given view, and stops the spinner that showRefreshSpinner
     * started.
     */
    public static void hideRefreshing(View rootView){
        SwipeRefreshLayout pullToRefresh = rootView.findViewById(R.id.swipe_container);
        pullToRefresh.setRefreshing(false);
    }

    /**
     * Fills the slider with up to 15 articles in categ, highest article_ID first, each titled with
     * its HTML-stripped title cut to 200 characters. If the category has no local rows, the slider
     * is requested from the server instead.
     */
    public static void showSlider(final Context context, final View view, String categ) {

        ImageSlider imageSlider = view.findViewById(R.id.image_slider);
        List<SlideModel> slideModels = new ArrayList<>();

        ArticleDao articleDao = new ArticleDao(context);
        ArticleCategoryDao articleCategoryDao = new ArticleCategoryDao(context);
        String selectionArgs = " WHERE `category` = ?  ORDER BY `article_ID` DESC LIMIT 15";
        ArrayList<HashMap<String, String>> resultList = articleCategoryDao.queryArticleCategories(selectionArgs,
                new String[]{String.valueOf(categ)});

        if (!resultList.isEmpty()) {
            String aId, title, imageUrl, vCount;
            // Maps slide position to article ID, so a tap on slide i opens the article shown
            // there.
            final Map<Integer, String> idSlide = new HashMap<>();

            for (int i = 0; i < resultList.size(); i++) {
                HashMap<String, String> result = resultList.get(i);
                aId = result.get("article_ID").toString();

                ArticleListHelper alh = articleDao.getArticle(aId);
                title = Html.fromHtml(alh.title).toString();
                title = title.substring(0, Math.min(title.length(), 200));
                imageUrl = alh.imageUrl;
                vCount = alh.viewCount;
                vCount = NumberFormat.getInstance().format(Integer.parseInt(vCount));
                idSlide.put(i, aId);

                slideModels.add(i, new SlideModel(imageUrl, title, ScaleTypes.FIT));
            }
            imageSlider.setImageList(slideModels, ScaleTypes.CENTER_CROP);

            imageSlider.setItemClickListener(new ItemClickListener() {
                @Override
                public void doubleClick(int i) {
                }

                @Override
                public void onItemSelected(int i) {
                    String key = idSlide.get(i);
                    // A position with no mapping does nothing.
                    if (key != null) {
                        openArticle(context, key);
                    }

                }
            });

        } else {
            fetchSlider(context, view, null);
        }
    }

    /**
     * Shows up to 30 articles of categ, highest article_ID first, and binds the "load more" button
     * to page backwards from the oldest shown.
     */
    public static void loadCategoryArticles(final Context context, final View view, final String categ) {

        LinearLayout articleContainer = view.findViewById(R.id.listArticles);
        // Clearing first keeps a reload from showing every row twice.
        if (articleContainer.getChildCount() > 0) {
            articleContainer.removeAllViews();
        }

        String aId, title, vCount, aDate, imageUrl;

        ArticleDao articleDao = new ArticleDao(context);
        ArticleCategoryDao articleCategoryDao = new ArticleCategoryDao(context);
        String selectionArgs = " WHERE `category` = ?  ORDER BY `article_ID` DESC LIMIT 30";
        ArrayList<HashMap<String, String>> resultList = articleCategoryDao.queryArticleCategories(selectionArgs,
                new String[]{String.valueOf(categ)});
        Log.d("ghyttrr", selectionArgs + " => " + resultList.size() + " ==> " + resultList.toString());
        if (resultList.size() != 0) {

            int n = 0;
            View article;
            for (n = 0; n < resultList.size(); n++) {
                HashMap<String, String> result = resultList.get(n);
                aId = result.get("article_ID").toString();

                ArticleListHelper alh = articleDao.getArticle(aId);
                title = Html.fromHtml(alh.title).toString();
                // Titles longer than 120 characters keep their first 120, so a 150-character title
                // loses its last 30; shorter titles are unchanged.
                title = title.substring(0, (title.length() < 120) ? title.length() : 120);
                imageUrl = alh.thumbnailUrl;
                vCount = alh.viewCount;
                vCount = NumberFormat.getInstance().format(Integer.parseInt(vCount));
                aDate = alh.addedDate;

                // Add articles to the container:
                article = LayoutInflater.from(context).inflate(R.layout.article_layout, null);
                ImageView thumbnail = article.findViewById(R.id.thumbnail);


                // AppUtils.appContext is cast to Activity, so it must hold one here. Loading is
                // skipped once that activity is destroyed, because Glide refuses loads for
                // destroyed activities.
                if (!((Activity) AppUtils.appContext).isDestroyed())
                    Glide.with(AppUtils.appContext)
                            .load(imageUrl)
                            .centerCrop()
                            .placeholder(R.drawable.logo)
                            .into(thumbnail);

                TextView tv = article.findViewById(R.id.articleTitle);
                tv.setText(title);
                AppUtils.setFont(tv, "SemiBold");

                tv = article.findViewById(R.id.articleViewCount);
                tv.setText(vCount + " Views");
                AppUtils.setFont(tv, "Light");

                // formatTimeAgo returns a pair: index 0 is a number parsed as an int, and index 1
                // is the text shown.
                String[] tAgo = TimeAgo.formatTimeAgo(aDate);
                int d = Integer.parseInt(tAgo[0]);
                tv = article.findViewById(R.id.articlePublishDate);
                AppUtils.setFont(tv, "Light");
                tv.setText(tAgo[1]);

                setArticleClick(context, article, aId);

                articleContainer.addView(article);
            }

            // After the loop n equals the row count, so n - 1 is the last and oldest row. With 30
            // rows, index 29's added_date becomes the start for the next older page.
            final String d = resultList.get((n - 1)).get("added_date").toString();
            lastAddedDate = d;

            // The header shows the raw added_date string.
            setHeaderDate(view, d);

            RelativeLayout btnLoadOlderArticles = view.findViewById(R.id.loadMoreArticles);

            // The listener keeps this list's own d, so a load of another list or a search does not
            // move where this list's next older page starts.
            btnLoadOlderArticles.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRefreshSpinner(view);
                    loadOlderArticles(context, view, categ, d);
                }
            });

        } else { // If the local database doesn't have articles for now
            // When nothing is stored yet, the category is fetched from the server with no date,
            // and the radio list is loaded into the same view.
            fetchCategory(context, view, categ, null);
            RadioListHelper.loadRadioList(context, view, "Radios");
        }

    }

    /**
     * Lists up to 50 articles whose title or briefing contains terms, highest article_ID first,
     * using the shared app context.
     */
    public static void searchArticles(View view, String terms) {

        Context context = AppUtils.appContext;

        LinearLayout articleContainer = view.findViewById(R.id.listArticles);
        if (articleContainer.getChildCount() > 0) {
            articleContainer.removeAllViews();
        }

        String aId, title, vCount, aDate, imageUrl;

        ArticleDao articleDao = new ArticleDao(context);
        // Quotes are doubled so the terms stay inside the SQL string literals
        String safeTerms = (terms == null) ? null : terms.replace("'", "''");
        String selectionArgs = " WHERE `title` like '%" + safeTerms + "%' OR `briefing` like '%" + safeTerms + "%'  ORDER BY `article_ID` DESC LIMIT 50";
        ArrayList<HashMap<String, String>> resultList = new ArticleDao(context).queryArticles(selectionArgs);

        if (resultList.size() != 0) {

            int n = 0;
            View article;
            for (n = 0; n < resultList.size(); n++) {
                HashMap<String, String> result = resultList.get(n);
                aId = result.get("article_ID").toString();

                ArticleListHelper alh = articleDao.getArticle(aId);
                title = Html.fromHtml(alh.title).toString();
                title = title.substring(0, (title.length() < 120) ? title.length() : 120);
                imageUrl = alh.thumbnailUrl;
                vCount = alh.viewCount;
                vCount = NumberFormat.getInstance().format(Integer.parseInt(vCount));
                aDate = alh.addedDate;

                // Add articles to the container:
                article = LayoutInflater.from(context).inflate(R.layout.article_layout, null);
                ImageView thumbnail = article.findViewById(R.id.thumbnail);
                Glide.with(AppUtils.appContext)
                        .load(imageUrl)
                        .centerCrop()
                        .placeholder(R.drawable.logo)
                        .into(thumbnail);

                TextView tv = article.findViewById(R.id.articleTitle);
                tv.setText(title);
                AppUtils.setFont(tv, "SemiBold");

                tv = article.findViewById(R.id.articleViewCount);
                tv.setText(vCount + " Views");
                AppUtils.setFont(tv, "Light");

                String[] tAgo = TimeAgo.formatTimeAgo(aDate);
                int d = Integer.parseInt(tAgo[0]);
                tv = article.findViewById(R.id.articlePublishDate);
                AppUtils.setFont(tv, "Light");
                tv.setText(tAgo[1]);

                setArticleClick(context, article, aId);
                articleContainer.addView(article);
            }

            // Sets the shared start point but not the button.
            lastAddedDate = resultList.get((n - 1)).get("added_date").toString();

        }

    }

    /**
     * Adds up to 20 rows of categ with added_date after lastDate. They are read in ascending
     * article_ID order and each is inserted at the top, so IDs 101, 102 and 103 end up shown as
     * 103, 102, 101. The paging date and the button are left unchanged.
     */
    public static void appendNewerArticles(final Context context, final View view, final String categ, final String lastDate) {

        LinearLayout articleContainer = view.findViewById(R.id.listArticles);

        String aId, title, vCount, aDate, imageUrl;

        ArticleDao articleDao = new ArticleDao(context);
        ArticleCategoryDao articleCategoryDao = new ArticleCategoryDao(context);
        String selectionArgs = " WHERE `category` = ?" + " AND `added_date` > ?  ORDER BY `article_ID` ASC LIMIT 20";
        ArrayList<HashMap<String, String>> resultList = articleCategoryDao.queryArticleCategories(selectionArgs,
                new String[]{String.valueOf(categ), String.valueOf(lastDate)});

        if (resultList.size() != 0) {

            int n = 0;
            View article;
            for (n = 0; n < resultList.size(); n++) {

                HashMap<String, String> result = resultList.get(n);
                aId = result.get("article_ID").toString();

                ArticleListHelper alh = articleDao.getArticle(aId);
                title = Html.fromHtml(alh.title).toString();
                title = title.substring(0, (title.length() < 120) ? title.length() : 120);
                imageUrl = alh.thumbnailUrl;
                vCount = alh.viewCount;
                vCount = NumberFormat.getInstance().format(Integer.parseInt(vCount));
                aDate = alh.addedDate;

                // Add articles to the container:
                article = LayoutInflater.from(context).inflate(R.layout.article_layout, null);

                ImageView thumbnail = article.findViewById(R.id.thumbnail);
                Glide.with(AppUtils.appContext)
                        .load(imageUrl)
                        .centerCrop()
                        .placeholder(R.drawable.logo)
                        .into(thumbnail);

                TextView tv = article.findViewById(R.id.articleTitle);
                tv.setText(title);
                AppUtils.setFont(tv, "SemiBold");

                tv = article.findViewById(R.id.articleViewCount);
                tv.setText(vCount + " Views");
                AppUtils.setFont(tv, "Light");

                String[] tAgo = TimeAgo.formatTimeAgo(aDate);
                int d = Integer.parseInt(tAgo[0]);
                tv = article.findViewById(R.id.articlePublishDate);
                tv.setText(tAgo[1]);
                AppUtils.setFont(tv, "Light");

                setArticleClick(context, article, aId);
                articleContainer.addView(article, 0);

            }

        }

    }

    /**
     * Appends up to 20 rows of categ older than lastDate, highest article_ID first, under those
     * already shown. It then rebinds the button to the oldest of this page, so each click moves
     * one page further back.
     */
    public static void loadOlderArticles(final Context context, final View view, final String categ, final String lastDate) {

        LinearLayout articleContainer = view.findViewById(R.id.listArticles);

        String aId, title, vCount, aDate, imageUrl;

        ArticleDao articleDao = new ArticleDao(context);

        ArticleCategoryDao articleCategoryDao = new ArticleCategoryDao(context);
        String selectionArgs = " WHERE `category` = ?" + " AND `added_date` < ?  ORDER BY `article_ID` DESC LIMIT 20";
        ArrayList<HashMap<String, String>> resultList = articleCategoryDao.queryArticleCategories(selectionArgs,
                new String[]{String.valueOf(categ), String.valueOf(lastDate)});

        if (resultList.size() != 0) {

            int n = 0;
            View article;
            for (n = 0; n < resultList.size(); n++) {
                HashMap<String, String> result = resultList.get(n);
                aId = result.get("article_ID").toString();

                ArticleListHelper alh = articleDao.getArticle(aId);
                title = Html.fromHtml(alh.title).toString();
                title = title.substring(0, (title.length() < 120) ? title.length() : 120);
                imageUrl = alh.thumbnailUrl;
                vCount = alh.viewCount;
                vCount = NumberFormat.getInstance().format(Integer.parseInt(vCount));
                aDate = alh.addedDate;

                // Add articles to the container:
                article = LayoutInflater.from(context).inflate(R.layout.article_layout, null);

                ImageView thumbnail = article.findViewById(R.id.thumbnail);
                Glide.with(AppUtils.appContext)
                        .load(imageUrl)
                        .centerCrop()
                        .placeholder(R.drawable.logo)
                        .into(thumbnail);

                TextView tv = article.findViewById(R.id.articleTitle);
                tv.setText(title);
                AppUtils.setFont(tv, "SemiBold");

                tv = article.findViewById(R.id.articleViewCount);
                tv.setText(vCount + " Views");
                AppUtils.setFont(tv, "Light");

                String[] tAgo = TimeAgo.formatTimeAgo(aDate);
                int d = Integer.parseInt(tAgo[0]);
                tv = article.findViewById(R.id.articlePublishDate);
                tv.setText(tAgo[1]);
                AppUtils.setFont(tv, "Light");

                setArticleClick(context, article, aId);
                articleContainer.addView(article);

            }

            final String d = resultList.get((n - 1)).get("added_date").toString();

            setHeaderDate(view, d);

            RelativeLayout btnLoadOlderArticles = view.findViewById(R.id.loadMoreArticles);

            btnLoadOlderArticles.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRefreshSpinner(view);
                    loadOlderArticles(context, view, categ, d);
                }
            });
            // Stops the spinner that the button's click started.
            hideRefreshing(view);

        } else {

            // lastDate must not be null. An empty lastDate gives no start point, so nothing is
            // fetched, and the spinner is not stopped on this path.
            if (!lastDate.equals("")) {
                fetchOlder(context, view, categ, lastDate);
            }

        }


    }

    /**
     * The ID travels as a String extra under article_ID, the key that ArticleFragment looks up.
     */
    public static void setArticleClick(final Context context, View article, final String aId) {
        article.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ArticleActivity.class);
                intent.putExtra("article_ID", aId);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Builds the same intent as setArticleClick, for slider taps where no row view exists.
     */
    public static void openArticle(Context context, String aId) {

        Intent intent = new Intent(context, ArticleActivity.class);
        intent.putExtra("article_ID", aId);
        context.startActivity(intent);

    }

    public static void setHeaderDate(View view, String date) {
        TextView tv = view.findViewById(R.id.page_date);
        tv.setText(date);
    }

    /**
     * Sets the spinner's colours and size and starts it. It keeps spinning until hideRefreshing or
     * another caller stops it.
     */
    public static void showRefreshSpinner(View view) {

        SwipeRefreshLayout pullToRefresh = view.findViewById(R.id.swipe_container);
        pullToRefresh.setColorSchemeColors(Color.GRAY,
                Color.GREEN,
                Color.BLUE,
                Color.RED,
                Color.CYAN);
        pullToRefresh.setCameraDistance(20);
        pullToRefresh.setSize(SwipeRefreshLayout.DEFAULT);
        pullToRefresh.setRefreshing(true);
    }

    /**
     * ArticleLoadTask receives four strings in this order: URL, category, date and mode. categ
     * goes into the URL without encoding.
     */
    public static void fetchCategory(final Context context, final View v, String categ, String date) {

        String url;
        showRefreshSpinner(v);
        url = baseUrl + "/mobile-api-news.php?request=" + categ;
        new ArticleLoadTask(context, v).execute(new String[]{url, categ, date, "loadCurrent"});

    }

    /**
     * Unlike fetchCategory, this starts no spinner.
     */
    public static void fetchSlider(final Context context, final View v, String date) {

        String url;
        url = baseUrl + "/mobile-api-news.php?request=Slider";
        new ArticleLoadTask(context, v).execute(new String[]{url, "Slider", date, "loadCurrent"});

    }

    public static void fetchNewer(final Context context, final View v, String categ, String date) {

        String url, token = "";

        // Without a stored token, the request still carries an empty token parameter.
        if (AppUtils.hasStoredToken())
            token = AppUtils.getStoredToken(context);
        url = baseUrl + "/mobile-api-news.php?request=" + categ + "&loadNewFrom=" + date + "&token=" + token;
        new ArticleLoadTask(context, v).execute(new String[]{url, categ, date, "loadNewer"});

    }

    /**
     * Asks the server for rows older than date, under the loadOlder mode.
     */
    public static void fetchOlder(final Context context, final View v, String categ, String date) {

        String url;
        url = baseUrl + "/mobile-api-news.php?request=" + categ + "&loadOldFrom=" + date;
        new ArticleLoadTask(context, v).execute(new String[]{url, categ, date, "loadOlder"});

    }

}
