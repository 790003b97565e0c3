/*
 * Shows the Business article list and refreshes it on a pull gesture. onCreateView inflates the
 * layout, asks ArticleListHelper to load the category, and wires the swipe layout to this
 * fragment's onRefresh. Both onCreateView and onResume point AppUtils.appContext at this
 * fragment's context, and the DAOs and loaders called afterwards read that field.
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

public class ArticleListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener
{
	final String category = "Business";
	View rootView;
	LinearLayout container;
	SwipeRefreshLayout swipeLayout;
	String lastAddedDate = null;

    /**
     * Static, so the value is shared by every instance of this fragment and is overwritten on each
     * create and each refresh.
     */
    static public Boolean isOnline = false;
    static public Boolean wasOnline= false;

	@Override
	public void onResume()
	{
		AppUtils.appContext = getContext();
		super.onResume();
	}

	@Override
	public void onRefresh()
	{
		// Runs one second after the pull. When online, it finds the Business link row with the
		// highest article_ID and passes that row's added_date to fetchNewer as the anchor. When no
		// link row exists yet, the whole category is fetched instead. Only the offline branch
		// clears the spinner here.
		swipeLayout.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				swipeLayout.setRefreshing(true);
				isOnline = AppUtils.isNetworkAvailable(AppUtils.appContext);
				if (isOnline)
				{
					ArticleCategoryDao articleCategoryDao = new ArticleCategoryDao(getActivity());
					ArrayList categoryList = articleCategoryDao.queryArticleCategories("WHERE `category`='" + category + "' ORDER BY `article_ID` DESC LIMIT 1");
					if (categoryList.size() != 0)
					{
						lastAddedDate = (String) ((HashMap) categoryList.get(0)).get("added_date");
						ArticleListHelper.fetchNewer(AppUtils.appContext, rootView, category, lastAddedDate);
					}
					else
					{
						ArticleListHelper.fetchCategory(AppUtils.appContext, rootView, category, null);
					}
				}
				else
				{
					swipeLayout.setRefreshing(false);
				}
			}
		}, 1000);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		AppUtils.appContext = getContext();
		rootView = inflater.inflate(R.layout.news_article_fragment, container, false);
		this.container = getActivity().findViewById(R.id.container);
		isOnline = AppUtils.isNetworkAvailable(getContext());
		ArticleListHelper.loadCategoryArticles(AppUtils.appContext, rootView, category);

		// Setup refresh listener which triggers new data loading
		swipeLayout = rootView.findViewById(R.id.swipe_container);
		swipeLayout.setOnRefreshListener(this);
		// Configure the refreshing colors
		swipeLayout.setColorSchemeColors(Color.GRAY, Color.GREEN, Color.BLUE, Color.RED, Color.CYAN);
		swipeLayout.setCameraDistance(20);
		swipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
		// Set heading font
		TextView tvHeading = rootView.findViewById(R.id.heading);
		AppUtils.setFont(tvHeading, "Light");
		AppUtils.applyFonts(rootView);
		return rootView;
	}
}
