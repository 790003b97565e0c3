package app.media;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import rba.pack.R;

/**
 * Shows the HTML description of the radio whose ID arrives in the "radio_ID" argument; without
 * that argument the layout is returned empty.
 */
public class RadioDetailFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /**
         * Inflate the layout containing views.
         */
        View rootView = inflater.inflate(R.layout.radio_detail, container, false);

        final FragmentActivity context = getActivity();
        Bundle bundle = getArguments();
        String key_ID = "radio_ID";
        /**
         * If bundle holds an ID (it has none when no station was selected),
         * look up the radio with that ID in the database
         * and show its description
         */
        if (bundle != null && bundle.getString(key_ID) != null) {
            String radioId = bundle.getString(key_ID);
            RadioDao radioDao = new RadioDao(context);
            // The ID must be a numeric string, since parseInt throws NumberFormatException
            // otherwise, while the lookup that follows takes the original string.
            if (radioDao.existsByRadioId(Integer.parseInt(radioId))) {
                RadioListHelper data = radioDao.findByRadioId(radioId);
                TextView textView = rootView.findViewById(R.id.language);
                // The radio's description, rendered as HTML.
                Spanned myResult = Html.fromHtml(data.description);
                textView.setText(myResult);
                AppUtils.setFont(textView, "Light");
            }
        }
        return rootView;
    }
}
