package app.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import rba.pack.R;

public class TvDescriptionFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /**
         * Inflate the layout containing views.
         */
        View rootView = inflater.inflate(R.layout.tv_description, container, false);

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
       TextView textView = rootView.findViewById(R.id.detail_page_details);
        AppUtils.setFont(textView, "Light");

        // The description is read from the stored TV data
        SharedPreferences preferences = context.getSharedPreferences("TVDATA", Context.MODE_PRIVATE);
        // saveTvLinks writes only rtv_link and kc2_link to TVDATA; when this key is absent, the
        // view shows an empty string.
        String desc = preferences.getString("kc2_description", "");
        textView.setText(desc);
        return rootView;
    }
}
