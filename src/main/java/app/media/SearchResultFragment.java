package app.media;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class SearchResultFragment extends Fragment
{
	View rootView;
	LinearLayout container;
    static public Boolean nightMode = false;
    String query = null;
    @Override
    public void L0()
    {
        AppUtils.appContext = t();
        super.L0();
    }
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
        AppUtils.appContext = t();
        rootView = inflater.inflate(R.layout.search_result_fragment, container, false);
		this.container = (LinearLayout) n().findViewById(R.id.container);
		this.nightMode = AppUtils.isNetworkAvailable(t());
		String srchQuery = AppUtils.searchQuery;
		ArticleListHelper.searchArticles(rootView, srchQuery);
		// Set query
		TextView TextView1 = (TextView) rootView.findViewById(R.id.heading);
		AppUtils.setFont(TextView1, "Light");
		TextView1.setText("Search: " + srchQuery);
		AppUtils.applyFonts(rootView);
		return rootView;
	}
}
