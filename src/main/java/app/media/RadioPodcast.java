/*
 * Holds one podcast row and builds the podcast list for a radio screen. populateList reads up to
 * 20 of the newest podcasts for a radio ID from RadioPodcastDao and inflates one tv_show_item view
 * per row into the llTVshowCont container. It wires each view through setItemClickListener, so a
 * tap opens RadioActivity with that podcast's ID. When the radio has no stored podcasts, it hands
 * off to RadioListHelper.loadRadioDetails instead.
 */
package app.media;

import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import rba.pack.R;
import rba.pack.RadioActivity;

public class RadioPodcast {
    public int radioId,categoryId;
    public long podcastId;
    public String addedDate,title,url;
    public static void populateList(final Context ctx, View view, final String catId){
        int i=0;
        LinearLayout llTVshowCont = view.findViewById(R.id.llTVshowCont);
        final Context appContext = AppUtils.appContext;
        RadioPodcastDao db = new RadioPodcastDao(appContext);
        // The radio ID is quoted by sqlEscapeString before it goes into the raw filter; the filter
        // sorts by podcast_ID descending and keeps at most 20 rows.
        ArrayList objs = db.findAll(" WHERE `radio_ID` = "+DatabaseUtils.sqlEscapeString(String.valueOf(catId))+"  ORDER BY `podcast_ID` DESC LIMIT 20");
        if (!objs.isEmpty()) {
            try{
            // Old rows are cleared only when new ones exist, so an empty result leaves the current
            // views in place while the details load.
            if (llTVshowCont.getChildCount() > 0)
                llTVshowCont.removeAllViews();
            }catch (Exception ex){}
            for (i = 0; i < objs.size(); i++) {
                HashMap<String, String> map = (HashMap) objs.get(i);
                final String podcast_ID = map.get("podcast_ID").toString();
                final String category_ID = map.get("category_ID").toString();
                final String title = map.get("title").toString();
                final String url = map.get("url").toString();
                final String added_date = map.get("added_date").toString();
                String cleanedTitle = Html.fromHtml(map.get("title")).toString();
                // Titles are cut to 70 characters after the HTML is stripped: a 95-character title
                // keeps its first 70, while a 40-character one is kept whole.
                int mxTitleLngth =70;
                if(cleanedTitle.length()<70)
                    mxTitleLngth = cleanedTitle.length();
                final String safeTitle = cleanedTitle.substring(0,mxTitleLngth);
                final View item = LayoutInflater.from(appContext).inflate(
                        R.layout.tv_show_item,
                        null);

                TextView tvshowTitle = item.findViewById(R.id.tvshowTitle);
                tvshowTitle.setText(safeTitle);
                AppUtils.setFont(tvshowTitle,"Regular");
                // Only the second element, the display text, is shown under the title.
                String[] timeAgoResults = TimeAgo.formatTimeAgo(added_date);
                Integer timeAgoDigit = Integer.parseInt(timeAgoResults[0]);
                TextView tvAddedDate = item.findViewById(R.id.tvAddedDate);
                tvAddedDate.setText(timeAgoResults[1]);
                AppUtils.setFont(tvAddedDate,"Light");
                // The click carries the podcast ID, not the radio ID.
                setItemClickListener(appContext, item, podcast_ID);
                try {
                    llTVshowCont.addView(item);
                } catch (Exception ex) {
                    Log.d("loadList", "Tv videos failed");
                }
            }
        }else {
            RadioListHelper.loadRadioDetails(appContext,view,"Podcasts",catId);
        }
    }

    /**
     * The third argument is stored as the "podcast_ID" extra for RadioActivity. The activity is
     * started from AppUtils.appContext, in a new task when that is the application context; ctx is
     * not used.
     */
    public static void setItemClickListener(final Context ctx,
                                             View item, final String catId) {
        final Context appContext = AppUtils.appContext;
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(appContext, RadioActivity.class);
                intent.putExtra("podcast_ID", catId);
                // Android requires this flag when an activity is started from a context that is
                // not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appContext.startActivity(intent);

            }
        });
    }

}
