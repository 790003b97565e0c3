/*
 * Home screen combining an image slider, the "Latest" article list, a row of radio station tiles
 * and one options-menu item. onCreateView publishes the Context to AppUtils, points the slider at
 * its view, requests a notification token if none is stored, and calls loadSections to fetch from
 * the network. It then shows stored slider and Latest items, wires swipe refresh and builds the
 * radio row. loadSections is shared by view creation and the one-second-delayed swipe refresh.
 */
package app.media;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.denzcoskun.imageslider.ImageSlider;

import java.util.ArrayList;
import java.util.HashMap;

import rba.pack.MyFbInstanceIDService;
import rba.pack.R;

public class HomeFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    String lastAddedDate = null;
    /**
     * Has no initializer, so it is null until onCreateView sets it. Unboxing it in onRefresh
     * relies on that ordering.
     */
    public static Boolean isConnected;
    private MenuItem menuItem;
    SwipeRefreshLayout refreshLayout;
    View rootView;
    LinearLayout contentLayout;

    ImageSlider imageSlider;
    Context context;

    public void initSlider(View rootView) {
        // Writes a process-wide setting that other readers of AppUtils.theme will see.
        AppUtils.theme = "homeSlide";
        imageSlider = rootView.findViewById(R.id.image_slider);
    }

    @Override
    public void onResume() {
        AppUtils.appContext = getContext();
        super.onResume();
    }

    /**
     * Checks two categories in turn. Slider always goes through fetchSlider, with the newest
     * stored date or null. Latest picks fetchNewer when a row exists and fetchCategory when none
     * does. The last line then requests the full Latest category on every call, whatever the
     * branch. The queries run on the calling thread.
     */
    public void loadSections() {
        ArticleCategoryDao articleCategoryDao = new ArticleCategoryDao(AppUtils.appContext);
        ArrayList<HashMap<String, String>> result = articleCategoryDao
                .queryArticleCategories(
                        "WHERE `category`='Slider' ORDER BY `article_ID` DESC LIMIT 1"
                );

        if (result.size() != 0) {
            this.lastAddedDate = result.get(0).get("added_date");
            ArticleListHelper.fetchSlider(AppUtils.appContext, rootView, lastAddedDate);
        } else {
            ArticleListHelper.fetchSlider(AppUtils.appContext, rootView, null);
        }

        articleCategoryDao = new ArticleCategoryDao(AppUtils.appContext);
        result = articleCategoryDao
                .queryArticleCategories(
                        "WHERE `category`='Latest' ORDER BY `article_ID` DESC LIMIT 1"
                );

        if (result.size() != 0) {
            // This overwrites the date kept for Slider. When both rows exist, lastAddedDate ends
            // up holding the Latest date. When only the Slider row exists, it keeps the Slider
            // date.
            lastAddedDate = result.get(0).get("added_date");
            ArticleListHelper.fetchNewer(AppUtils.appContext, rootView, "Latest", lastAddedDate);
        } else {
            ArticleListHelper.fetchCategory(AppUtils.appContext, rootView, "Latest", null);
        }

        ArticleListHelper.fetchCategory(AppUtils.appContext, rootView, "Latest", null);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                isConnected = AppUtils.isNetworkAvailable(AppUtils.appContext);

                if (isConnected) {
                    loadSections();
                } else {
                    refreshLayout.setRefreshing(false);
                }
            }
        }, 1000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Without this, the fragment's onCreateOptionsMenu is never called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu inflated by the activity must contain this id, or findItem returns null and
        // setVisible throws.
        menuItem = menu.findItem(R.id.menu_dashboard_top_1);
        menuItem.setVisible(true);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        contentLayout = getActivity().findViewById(R.id.llContent);

        AppUtils.appContext = getContext();
        initSlider(rootView);
        this.context = getContext();
        isConnected = AppUtils.isNetworkAvailable(AppUtils.appContext);

        // hasStoredToken is false both when no token is stored and when the stored value is the
        // text "null", so a fetch is started in either case.
        if (AppUtils.hasStoredToken() == false) {
            MyFbInstanceIDService myFbI = new MyFbInstanceIDService();
            myFbI.fetchToken();
        }

        // Can run before refreshLayout is assigned because neither it nor its helpers touch that
        // field here.
        loadSections();
        ArticleListHelper.showSlider(AppUtils.appContext, rootView, "Slider");
        ArticleListHelper.loadCategoryArticles(AppUtils.appContext, rootView, "Latest");

        refreshLayout = rootView.findViewById(R.id.swipe_container);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(Color.GRAY, Color.GREEN, Color.BLUE, Color.RED, Color.CYAN);
        refreshLayout.setCameraDistance(20);
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);

        // Passes the activity as the Context so tile clicks can start RadioActivity from it.
        RadioListHelper.populateRadios(this.getActivity(), rootView);

        TextView tvHeading = rootView.findViewById(R.id.toolbar_title);
        AppUtils.setFont(tvHeading, "Light");

        AppUtils.applyFonts(rootView);

        return rootView;
    }
}
