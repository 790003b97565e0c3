package app.media;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import rba.pack.R;

/**
 * Lists the podcasts of one radio, chosen by the "radio_ID" argument.
 */
public class PodcastListFragment extends Fragment {
    Context context;
    String category = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /**
         * Inflate the layout containing views.
         */
        View rootView = inflater.inflate(R.layout.fragment_podcast_list, container, false);
        LinearLayout layout = rootView.findViewById(R.id.list);
        /**
         * Populate the podcast list of the radio passed in the arguments
         */
        context = getContext();
        Bundle arguments = getArguments();
        String KEY_ID = "radio_ID";
        /**
         * If bundle is not null, it contain the ID by reference
         * populate the list with the podcasts of that radio
         */
        if (arguments != null && arguments.containsKey(KEY_ID)) {
            String radioId = arguments.getString(KEY_ID);
            // The radio ID stays a string; RadioSyncTask passes its filter in this same position
            // for the loadCurrent action.
            RadioPodcast.populateList(context, rootView, radioId);
        }
        return rootView;
    }

}
