/*
 * Builds the video list screen. It inflates the list layout and has VideoEntry.populateList fill
 * it, passing the host activity as the context and the inflated root view. The list is filled on
 * every call to onCreateView, whatever arguments the fragment was given.
 */
package app.media;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import rba.pack.R;

public class VideoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /**
         * Inflate the layout containing views.
         */
        View rootView = inflater.inflate(R.layout.video_list_view, container, false);

        final FragmentActivity context =getActivity();
        LinearLayout layout = rootView.findViewById(R.id.list);
        Bundle bundle = getArguments();
        /**
         * Get the video list and populate it
         */
        if(bundle != null){
            bundle.containsKey("video_ID");
        }
        VideoEntry.populateList(context,rootView);
        return rootView;
    }
}
