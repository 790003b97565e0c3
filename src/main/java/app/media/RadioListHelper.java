/*
 * Builds a row of radio station tiles and starts network requests for radio data. populateRadios
 * inflates one template per station from RadioActivity.getRadios(), loads its thumbnail from a
 * drawable resource id and tags the tile with the station's "flag". The click listener then opens
 * RadioActivity with that tag as "uniqueID". loadRadioDetails and loadRadioList build request URLs
 * and pass them, with extra arguments, to RadioSyncTask. The instance fields describe one station,
 * but none of the static methods read them.
 */
package app.media;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import rba.pack.R;
import rba.pack.RadioActivity;

public class RadioListHelper {
    public String name;
    public String frequency;
    public String url;
    public String color;
    public String photo;
    public String addedDate;
    public String description;
    public int radioId;

    /**
     * Copied from AppUtils.websiteUrl when this class is first loaded. Later changes to websiteUrl
     * do not reach it.
     */
    static String baseUrl = AppUtils.websiteUrl;

    public static void setRadioClickListener(Context context, View radio) {
        radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tile whose tag is an empty string does nothing when clicked. A null tag would
                // throw here, so every tile needs a non-null tag, which populateRadios sets.
                if (!v.getTag().equals("")) {
                    final String uniqueID = v.getTag().toString();
                    Intent intent = new Intent(context, RadioActivity.class);
                    intent.putExtra("uniqueID", uniqueID);
                    context.startActivity(intent);
                }
            }
        });
    }

    public static void populateRadios(Context context, View rootView) {
        LinearLayout llRadios = rootView.findViewById(R.id.ll_radios);
        ArrayList<HashMap<String, String>> radios = RadioActivity.getRadios();

        // The list must have at least eight entries, because the first two iterations read indices
        // 6 and 7. With fewer, get throws IndexOutOfBoundsException. For example, entries A to H
        // are shown in the order G, H, C, D, E, F, B, A.
        for (int i = 0; i < radios.size(); i++) {
            View radio = LayoutInflater.from(context).inflate(R.layout.radio_template, null);

            // Positions 0, 1, 6 and 7 show entries 6, 7, 1 and 0
            HashMap<String, String> item = null;
            if (i == 0) {
                item = radios.get(6);
            } else if (i == 6) {
                item = radios.get(1);
            } else if (i == 1) {
                item = radios.get(7);
            } else if (i == 7) {
                item = radios.get(0);
            } else {
                item = radios.get(i);
            }

            ImageView iv = radio.findViewById(R.id.iv_radio_photo);
            // "radio_photoThumb" must hold a decimal integer resource id. parseInt throws
            // NumberFormatException on anything else.
            Picasso.get().load(Integer.parseInt(item.get("radio_photoThumb"))).into(iv);
            radio.setTag(item.get("flag"));

            // Every tile except the first gets 3 pixels of left padding, which separates
            // neighbouring tiles.
            if (i != 0) {
                radio.setPadding(3, 0, 0, 0);
            }

            setRadioClickListener(context, radio);
            llRadios.addView(radio);
        }
    }

    public static void loadRadioDetails(Context context, View rootView, String what, String radioID) {
        // Passes four strings: the URL, the request name, the radio id and the mode "loadCurrent".
        // With what "X" and radioID "5", the URL is baseUrl followed by
        // "/mobile-api-radios.php?request=X&radio_id=5". The values are joined without URL
        // encoding.
        new RadioSyncTask(context, rootView)
                .execute(
                        new String[]{baseUrl + "/mobile-api-radios.php?request=" + what + "&radio_id=" + radioID, what, radioID, "loadCurrent"});
    }

    public static void loadRadioList(Context context, View rootView, final String what) {
        // Same endpoint without a radio id. The id and mode slots are passed as empty strings.
        new RadioSyncTask(context, rootView)
                .execute(new String[]{baseUrl + "/mobile-api-radios.php?request=" + what, what, "", ""});
    }

}
