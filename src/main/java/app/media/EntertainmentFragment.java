/*
 * Shows the "Entertainment" article list inside a swipe-to-refresh layout. Creating the view
 * publishes the fragment's Context to AppUtils.appContext, loads stored articles for the category
 * into rootView and wires the refresh control. A swipe waits one second and, if online, asks
 * ArticleListHelper for articles newer than the newest stored one, or for the whole category when
 * the local table holds none.
 */
package app.media;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;

import rba.pack.R;

public class EntertainmentFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener
{
    /**
     * Newest "added_date" read from the local table on the last refresh. It is null before the
     * first refresh.
     */
    String lastAddedDate = null;
    final String category = "Entertainment";
    /**
     * Static and therefore shared by all instances. It is refreshed in onCreateView and on each
     * swipe.
     */
    public static Boolean isConnected = false;
    public static Boolean sharedConnectionState = false;
    SwipeRefreshLayout refreshLayout;
    View rootView;
    LinearLayout contentLayout;

    @Override
    public void onResume() {
        // Reassigned on resume so the shared helpers work with this fragment's context after
        // navigation.
        AppUtils.appContext = getContext();
        super.onResume();
    }

    @Override
    public void onRefresh()
    {
        // The handler runs the runnable on the UI thread after 1000 ms, so the DAO query below is
        // made on the main thread.
        refreshLayout.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                refreshLayout.setRefreshing(true);
                // If the result is false, the spinner is switched off and nothing is fetched.
                isConnected = AppUtils.isNetworkAvailable(AppUtils.appContext);

                if (isConnected) {
                    ArticleCategoryDao articleCategoryDao = new ArticleCategoryDao(getActivity());
                    ArrayList<HashMap<String, String>> result = articleCategoryDao
                            .queryArticleCategories("WHERE `category`='" + (category) +
                            "' ORDER BY `article_ID` DESC LIMIT 1");
                    if (result.size() != 0) {
                        // For example, if the newest stored row has added_date D, fetchNewer is
                        // asked for Entertainment articles after D.
                        lastAddedDate = result.get(0).get("added_date");
                        ArticleListHelper.fetchNewer(AppUtils.appContext, rootView, category, lastAddedDate);
                    } else {
                        ArticleListHelper.fetchCategory(AppUtils.appContext, rootView, category, null);
                    }
                } else {
                    refreshLayout.setRefreshing(false);
                }
            }
        }, 1000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_entertainment, container, false);
        // Found in the activity's view tree, so the hosting activity's layout must define
        // llContent.
        contentLayout = getActivity().findViewById(R.id.llContent);

        AppUtils.appContext = getContext();
        isConnected = AppUtils.isNetworkAvailable(AppUtils.appContext);

        // Shows what is already stored before the refresh control is configured. A swipe is the
        // only trigger for a network fetch in this fragment.
        ArticleListHelper.loadCategoryArticles(AppUtils.appContext, rootView, category);

        refreshLayout = rootView.findViewById(R.id.swipe_container);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(Color.GRAY, Color.GREEN, Color.BLUE, Color.RED, Color.CYAN);
        refreshLayout.setCameraDistance(20);
        refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);

        TextView tvHeading = rootView.findViewById(R.id.toolbar_title);
        AppUtils.setFont(tvHeading, "Light");

        AppUtils.applyFonts(rootView);
        return rootView;
    }
}
