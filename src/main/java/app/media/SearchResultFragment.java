/*
 * Shows search results for the query last stored in AppUtils.searchQuery. onCreateView sets
 * AppUtils.appContext, passes the inflated view and the query to ArticleListHelper.searchArticles,
 * and titles the page with the query. onResume points the shared context back at this fragment
 * when it returns.
 */
package app.media;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import rba.pack.R;

public class SearchResultFragment extends Fragment
{
	View rootView;
	LinearLayout container;
    static public Boolean isOnline = false;
    String query = null;
    @Override
    public void onResume()
    {
        AppUtils.appContext = getContext();
        super.onResume();
    }
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
        AppUtils.appContext = getContext();
        rootView = inflater.inflate(R.layout.search_result_fragment, container, false);
		this.container = getActivity().findViewById(R.id.container);
		this.isOnline = AppUtils.isNetworkAvailable(getContext());
		String srchQuery = AppUtils.searchQuery;
		ArticleListHelper.searchArticles(rootView, srchQuery);
		// Set query
		TextView tvHeading = rootView.findViewById(R.id.heading);
		AppUtils.setFont(tvHeading, "Light");
		// String concatenation turns a null query into the text null, so an unset query appears as
		// "Search: null".
		tvHeading.setText("Search: " + srchQuery);
		AppUtils.applyFonts(rootView);
		return rootView;
	}
}
