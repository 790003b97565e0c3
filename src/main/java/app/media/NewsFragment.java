/*
 * Builds the news tab's view: it inflates the layout, applies the light font to the header title
 * and the shared font setup to the whole view, and records this fragment's context and the network
 * state for other code.
 */
package app.media;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import rba.pack.R;

public class NewsFragment extends Fragment {
    final String category = "News";
    /**
     * Static, so the last network check is shared by every instance and can be read without one.
     */
    public static Boolean connected = false;
    LinearLayout layout;
    View rootView;
    String selectedCategory = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_news,  container, false);
        layout = getActivity().findViewById(R.id.list);
        AppUtils.appContext = getContext();
        connected = AppUtils.isNetworkAvailable(getContext());
        AppUtils.setFont(rootView.findViewById(R.id.header_title),"Light");
        AppUtils.applyFonts(rootView);

        return rootView;
    }

}
