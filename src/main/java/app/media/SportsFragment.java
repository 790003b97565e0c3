/*
 * Shows the sports article tab. On creation it loads the Sports articles into the view through
 * ArticleListHelper and wires pull-to-refresh to this fragment. A refresh looks up the newest
 * stored Sports article and fetches only articles newer than its added_date, or fetches the whole
 * category when none is stored. AppUtils.appContext is reset on creation and on resume, so the
 * helpers use this fragment's context.
 */
package app.media;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import rba.pack.R;

/**
 * Fragment for Sport tab
 */
public class SportsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    final String category = "Sports";
    /**
     * Static, so the last network state is shared by every instance of this fragment.
     */
    public static Boolean connected = false, wasConnected = false;
    LinearLayout layout;
    SwipeRefreshLayout refreshLayout;
    View rootView;
    /**
     * The added_date of the newest stored Sports article, read again at each refresh and passed to
     * fetchNewer.
     */
    String lastAddedDate = null;

    @Override
    public void onResume() {
        AppUtils.appContext = getContext();
        super.onResume();
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sports,  container, false);
        layout = getActivity().findViewById(R.id.list);
        AppUtils.appContext = getContext();
        connected = AppUtils.isNetworkAvailable(getContext());
        ArticleListHelper.loadCategoryArticles(getActivity(), rootView,category);
        refreshLayout = rootView.findViewById(R.id.swipe_container);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(Color.GRAY, Color.GREEN, Color.BLUE, Color.RED, Color.CYAN);
        refreshLayout.setCameraDistance(20);
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);
        AppUtils.setFont(rootView.findViewById(R.id.header_title),"Light");
        AppUtils.applyFonts(rootView);
        return  rootView;
    }

    @Override
    public void onRefresh(){
        // The work runs one second later on the UI thread through the view's handler. The spinner
        // is switched off here only in the offline branch.
        refreshLayout.postDelayed(new Runnable() {
            public void run() {
                refreshLayout.setRefreshing(true);
                // The connection is checked again at each refresh; when offline, the spinner stops
                // at once.
                connected = AppUtils.isNetworkAvailable(AppUtils.appContext);
                if(connected) {
                    ArticleCategoryDao categoryDao = new ArticleCategoryDao(getActivity());
                    // Orders by article_ID, not by added_date, so the chosen row is the one with
                    // the highest id; LIMIT 1 returns at most that row.
                    String q = "WHERE `category`='Sports' ORDER BY `article_ID` DESC LIMIT 1";
                    ArrayList<HashMap<String, String>> categoryList = categoryDao.queryArticleCategories(q);
                    if(categoryList.size() != 0) {
                        lastAddedDate = categoryList.get(0).get("added_date");
                        ArticleListHelper.fetchNewer(AppUtils.appContext, rootView, "Sports", lastAddedDate);
                    }else{
                        ArticleListHelper.fetchCategory(AppUtils.appContext, rootView, "Sports",null);
                    }
                }else{
                    refreshLayout.setRefreshing(false);
                }
            }
        },1000);
    }
}
