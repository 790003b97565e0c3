package app.media;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import rba.pack.R;

public class TvDetailFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /**
         * Inflate the layout containing views.
         */
        View rootView = inflater.inflate(R.layout.tv_detail, container, false);

        final FragmentActivity context =getActivity();
        Bundle bundle = getArguments();
        // Must match the key the caller puts into the arguments.
        String key_ID = "tv_ID";
        /**
         * If bundle is not null, it contain the ID by reference
         * read the value associate to the ID string
         */
        if(bundle != null && bundle.containsKey(key_ID)){
            String tvId = bundle.getString(key_ID);
        }
        // Only the font of the details view is set here; this class assigns it no text.
        AppUtils.setFont(rootView.findViewById(R.id.detail_page_details),"Light");
        return rootView;
    }
}
