/*
 * Builds the news tab's view. It inflates the layout, looks up a video container in the hosting
 * activity, records the current network state in a shared static flag, and sets the typeface of
 * the tab's text views before returning the inflated root.
 */
package app.media;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import rba.pack.R;

public class NewsFragment2 extends Fragment {

    final String tabTitle = "News";
    View rootView;
    String category = null;
    LinearLayout videoContainer;
    public static Boolean isConnected = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.new_fragment_view_old, container, false);
        // getActivity() is null when the fragment is detached. findViewById here searches the
        // activity's window, not rootView, which is not attached yet, so videoContainer is null
        // when the activity's layout has no such view.
        Activity mainActivity = getActivity();
        videoContainer = mainActivity.findViewById(R.id.videoContainer);
        // This flag is static, so other code sees the value computed by whichever instance ran
        // last, and it is refreshed only when a view is created.
        isConnected = AppUtils.isNetworkAvailable(getContext());

        // Each of these text views gets the "Light" face before the tree-wide applyFonts pass
        // below runs over rootView.
        TextView tvRtv = rootView.findViewById(R.id.rtv);
        AppUtils.setFont(tvRtv, "Light");
        TextView tvTvTitle = rootView.findViewById(R.id.tvTitle);
        AppUtils.setFont(tvTvTitle, "Light");
        TextView tvKc2Title = rootView.findViewById(R.id.kc2Title);
        AppUtils.setFont(tvKc2Title, "Light");
        TextView tvTvText = rootView.findViewById(R.id.rtvText);
        AppUtils.setFont(tvTvText, "Light");
        TextView tvKc2Text = rootView.findViewById(R.id.kc2Text);
        AppUtils.setFont(tvKc2Text, "Light");
        TextView tvTxtStaffTitle = rootView.findViewById(R.id.txtStaffTitle);
        AppUtils.setFont(tvTxtStaffTitle, "Light");
        TextView tvTxtStaffText = rootView.findViewById(R.id.txtStaffText);
        AppUtils.setFont(tvTxtStaffText, "Light");
        TextView txBtnText = rootView.findViewById(R.id.kc2Button);
        AppUtils.setFont(txBtnText, "Light");
        // Apply Fonts to fragment
        AppUtils.applyFonts(rootView);

        return rootView;
    }

}
