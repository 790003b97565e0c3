/*
 * Checks the article screens against what the local API server serves from its data file: the home
 * lists and radios, category screens with refresh and load-more, the article page, offline reading
 * from the database, search, the info screens, and a failed request. The helpers read article rows
 * and slider pages and remove category links from the database to shape later lists. Every
 * expected title, id and count comes from that data file.
 */
package rba.pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.media.AppUtils;
import app.media.ArticleDbHelper;
import app.media.ArticleLoadTask;
import app.media.EducationFragment;
import app.media.NewsFragment3;

public class NewsTest extends AppCase {
    /**
     * The container whose direct children are the article rows.
     */
    static LinearLayout rows(Activity activity) {
        return activity.findViewById(R.id.listArticles);
    }

    /**
     * id must name a TextView inside view, otherwise the cast or the null view throws.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * One title per row, in the rows' child order.
     */
    static List<String> titles(Activity activity) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows(activity).getChildCount(); i++) {
            titles.add(text(rows(activity).getChildAt(i), R.id.articleTitle));
        }
        return titles;
    }

    static ViewGroup slides(Activity activity) {
        // The slider's first child holds the pages. slideTitle reads each page's second child as
        // its title.
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.image_slider)).getChildAt(0);
    }

    static String slideTitle(ViewGroup slides, int i) {
        return ((TextView) ((ViewGroup) slides.getChildAt(i)).getChildAt(1)).getText().toString();
    }

    /** The home screen once its first Slider and Latest answers are shown. */
    static MainActivity home() throws Exception {
        MainActivity main = AppStartTest.main(null);
        // 21 rows and 6 slides are the sizes of the home's first Latest and Slider answers.
        // Waiting for the exact counts means both answers are shown before anything is asserted.
        Api.waitUntil(() -> rows(main).getChildCount() == 21 && slides(main).getChildCount() == 6);
        return main;
    }

    static void delete(String category, String articleIds) {
        // Removes only the category links, not the articles. category is bound, but articleIds is
        // pasted into IN (...), so it must be a comma-separated id list such as "21, 1".
        new ArticleDbHelper(AppUtils.appContext).getWritableDatabase().delete("Article_Categ",
                "category = ? AND article_ID IN (" + articleIds + ")", new String[]{category});
    }

    @Test
    public void homeFetchesStoresAndShowsSlidesLatestAndRadios() throws Exception {
        MainActivity main = home();
        assertEquals("Volunteers plant five hundred trees along the riverside", slideTitle(slides(main), 0));
        View first = rows(main).getChildAt(0);
        assertEquals("Youth football league crowns winter champions", text(first, R.id.articleTitle));
        assertEquals("159 Views", text(first, R.id.articleViewCount));
        // A relative age: a count followed by a unit, with an optional plural s, and no space
        // between them.
        assertTrue(text(first, R.id.articlePublishDate).matches("\\d+(year|month|week|day|hour|minute|second)s?"));
        // Finds the one row whose title starts with "Weather service" by its position in the
        // titles list.
        View weather = rows(main).getChildAt(titles(main).indexOf(titles(main).stream()
                .filter(t -> t.startsWith("Weather service")).findFirst().get()));
        // The row shows exactly 120 characters of that title.
        assertEquals(120, text(weather, R.id.articleTitle).length());
        // View counts are printed with a thousands separator.
        assertEquals("4,843 Views", text(weather, R.id.articleViewCount));

        ViewGroup radios = main.findViewById(R.id.ll_radios);
        // Eight radio entries. The first one starts RadioActivity with magicFm.
        assertEquals(8, radios.getChildCount());
        radios.getChildAt(0).performClick();
        Intent radio = app.getNextStartedActivity();
        assertEquals(RadioActivity.class.getName(), radio.getComponent().getClassName());
        assertEquals("magicFm", radio.getStringExtra("uniqueID"));
    }

    @Test
    public void categoryScreensShowTheirOwnArticlesRefreshNewerAndLoadOlder() throws Exception {
        MainActivity main = home();
        // screens and newest are parallel: each category screen's first row must be the title at
        // the same index.
        int[] screens = {R.id.nav_all, R.id.nav_edu, R.id.nav_sports, R.id.nav_ent, R.id.nav_fr};
        String[] newest = {"Port authority reports busiest month for cargo", "Evening language courses open for registration",
                "Youth football league crowns winter champions", "Theatre company stages a modern take on a classic comedy",
                "Volunteers plant five hundred trees along the riverside"};
        for (int i = 0; i < screens.length; i++) {
            AppStartTest.select(main, screens[i]);
            // At least four rows means the screen's answer has been shown, and not just an empty
            // or stale list.
            Api.waitUntil(() -> rows(main).getChildCount() >= 4);
            assertEquals(newest[i], titles(main).get(0));
        }
        // The last screen, News, holds five articles.
        assertEquals(5, rows(main).getChildCount());

        // With the newest and the oldest News article no longer filed, the screen shows three.
        delete("News", "21, 1");
        AppStartTest.select(main, R.id.nav_fr);
        // Asserted without waiting, so the three rows come from what is stored, after the delete.
        assertEquals(3, rows(main).getChildCount());
        // Another screen's list loading meanwhile does not move where this one's older page starts.
        home();

        NewsFragment3 news = (NewsFragment3) AppStartTest.screen(main);
        news.onRefresh();
        // One second of looper time lets the refresh's delayed work start. The wait below then
        // covers the network answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Refresh asks for articles newer than the newest shown, so the removed newest article
        // returns on top and the list grows from 3 to 4.
        Api.waitUntil(() -> rows(main).getChildCount() == 4);
        assertEquals("Volunteers plant five hundred trees along the riverside", titles(main).get(0));

        // Load more appends the older page, bringing back the removed oldest article as the fifth
        // row.
        main.findViewById(R.id.loadMoreArticles).performClick();
        Api.waitUntil(() -> rows(main).getChildCount() == 5);
        assertEquals("City council approves new budget for public parks", titles(main).get(4));
        // After loading, the refresh spinner has to be stopped.
        assertFalse(((SwipeRefreshLayout) main.findViewById(R.id.swipe_container)).isRefreshing());
    }

    @Test
    public void articleOpensFromSlideOrRowWithItsContentAndCloses() throws Exception {
        MainActivity main = home();
        rows(main).getChildAt(0).performClick();
        // The first Latest row opens article 24 through its article_ID extra.
        assertEquals("24", app.getNextStartedActivity().getStringExtra("article_ID"));
        slides(main).getChildAt(0).performClick();
        Intent intent = app.getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), intent.getComponent().getClassName());

        // The article page is built from the slide's intent.
        ArticleActivity article = Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
        View page = article.findViewById(R.id.frame_container);
        assertEquals("Volunteers plant five hundred trees along the riverside", text(page, R.id.article_title));
        assertEquals("2,353 Views", text(page, R.id.article_views));
        // The date is formatted with the device's default locale and time zone, the same as the
        // app's, so the test holds in any zone.
        assertEquals(new SimpleDateFormat("dd MMM, yyyy").format(new Date(1796000000000L)), text(page, R.id.article_added_date));
        assertEquals("More than 150 volunteers took part.", text(page, R.id.article_briefing).trim());
        // The article's image slider has the same layout as home's, so slides and slideTitle work
        // on it too.
        ViewGroup images = slides(article);
        assertEquals(3, images.getChildCount());
        assertEquals("Photo three", slideTitle(images, 2));
        // An article without a video hides the web view entirely.
        assertEquals(View.GONE, page.findViewById(R.id.webView).getVisibility());

        page.findViewById(R.id.article_share).performClick();
        // The started intent carries the actual share intent in EXTRA_INTENT, as a chooser intent
        // does.
        Intent share = app.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Volunteers plant five hundred trees along the riverside", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(AppUtils.playStoreUrl));

        article.onBackPressed();
        assertTrue(article.isFinishing());
        // A new page for the up-button case, since the first one is already finishing.
        ArticleActivity up = Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
        up.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(up.isFinishing());

        // An article with a video shows the web video view.
        AppStartTest.select(main, R.id.nav_ent);
        // Four rows means the Entertainment answer is in before article 15 is opened by its id
        // alone.
        Api.waitUntil(() -> rows(main).getChildCount() == 4);
        ArticleActivity video = Robolectric.buildActivity(ArticleActivity.class,
                new Intent().putExtra("article_ID", "15")).setup().get();
        WebView webView = video.findViewById(R.id.webView);
        assertEquals(View.VISIBLE, webView.getVisibility());
        // The page HTML loaded into the web view refers to the clip with a #t=5 start fragment.
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("/media/clip1.mp4#t=5"));
        // The briefing's image shows once loaded, scaled to the screen's width.
        TextView briefing = video.findViewById(R.id.article_briefing);
        ImageSpan image = ((Spanned) briefing.getText()).getSpans(0, briefing.length(), ImageSpan.class)[0];
        // The span's drawable gets its real bounds only after the image loads, so the loop waits
        // for its width to equal the screen width.
        Api.waitUntil(() -> image.getDrawable().getBounds().width() == video.getResources().getDisplayMetrics().widthPixels);
    }

    @Test
    public void aScreenOpenedOfflineFetchesNewerArticlesWhenRefreshedOnline() throws Exception {
        MainActivity main = home();
        ConnectivityManager connectivity = main.getSystemService(ConnectivityManager.class);
        // Kept so the same network can be restored later.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        AppStartTest.select(main, R.id.nav_edu);
        Api.waitUntil(() -> rows(main).getChildCount() == 5);
        // Unlinks the newest Education article, so the offline screen starts at the next one.
        delete("Education", "23");
        // A null active network makes the app treat the device as offline, so the screen is built
        // from the database only.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AppStartTest.select(main, R.id.nav_edu);
        assertEquals("Scholarship programme doubles number of awards", titles(main).get(0));

        // Back online, refresh fetches articles newer than the stored top, so the unlinked newest
        // one reappears first.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        ((EducationFragment) AppStartTest.screen(main)).onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Api.waitUntil(() -> "Evening language courses open for registration".equals(titles(main).get(0)));
    }

    @Test
    public void searchShowsStoredArticlesWhoseTitleOrBriefingMatch() throws Exception {
        MainActivity main = home();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // false only sets the text without submitting. The idle lets the query listener's posted
        // work show the results.
        search.setQuery("river", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Search: river", text(main.findViewById(R.id.frame_container), R.id.heading));
        assertEquals(List.of("Volunteers plant five hundred trees along the riverside"), titles(main));
        // "minutes" matches stored briefings as well as titles, and the two results come back in
        // the order shown.
        search.setQuery("minutes", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("New bridge opens to traffic after two years of works",
                "Regional rail line to add evening services from spring"), titles(main));
    }

    @Test
    public void infoScreensShowTheirTextsAndTheirViewsOpenWhatTheyName() {
        MainActivity main = AppStartTest.main(null);
        // The About screen, whose Radio Rwanda text starts RadioActivity with radioRwanda.
        AppStartTest.select(main, R.id.nav_rw);
        View about = main.findViewById(R.id.frame_container);
        assertTrue(Api.texts(about).contains(main.getString(R.string.about_broadcaster)));
        clickText(about, "Listen to Radio Rwanda");
        assertEquals("radioRwanda", app.getNextStartedActivity().getStringExtra("uniqueID"));

        AppStartTest.select(main, R.id.nav_ina);
        View channels = main.findViewById(R.id.frame_container);
        assertTrue(Api.texts(channels).contains(main.getString(R.string.our_channels)));
        // Each of these views starts one thing, which is read right after its click.
        channels.findViewById(R.id.rtv).performClick();
        assertEquals(TvActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        channels.findViewById(R.id.kc2Button).performClick();
        assertEquals(TvActivityKc2.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        channels.findViewById(R.id.tv_5th_heading).performClick();
        assertEquals(AppUtils.privacyUrl, app.getNextStartedActivity().getDataString());
        channels.findViewById(R.id.tv_6th_heading).performClick();
        assertEquals(AppUtils.termsUrl, app.getNextStartedActivity().getDataString());
        // Starting the TV activities from this screen finishes MainActivity.
        assertTrue(main.isFinishing());
    }

    /**
     * Clicks every TextView in the subtree whose text equals text exactly, depth first. Unlike
     * Api.texts, it does not skip hidden views.
     */
    static void clickText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    @Test
    public void aFailedAnswerShowsTheToastAndStopsTheSpinner() throws Exception {
        MainActivity main = home();
        SwipeRefreshLayout spinner = main.findViewById(R.id.swipe_container);
        // Turned on first, so the test can see the failed load turn it off.
        spinner.setRefreshing(true);
        new ArticleLoadTask(main, main.findViewById(R.id.frame_container))
                .execute(new String[]{Api.server.url() + "/missing", "Latest", null, "loadCurrent"});
        // The toast is posted from the task's result, so the loop waits for it.
        Api.waitUntil(() -> "No internet connection, Please try again".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(spinner.isRefreshing());
    }
}
