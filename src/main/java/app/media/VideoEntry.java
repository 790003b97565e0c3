/*
 * Holds one video row and builds the on-screen video list from the local table. populateList asks
 * VideoDao for the newest stored rows and replaces the container's children with one inflated item
 * per row. Each item gets a click handler from setVideoClick that opens the player activity with
 * that row's id. When the table is empty it hands off to TvLoader instead of touching the
 * container.
 */
package app.media;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import rba.pack.R;
import rba.pack.TvActivity;

public class VideoEntry {

    public long videoId;
    public int categoryId;
    public String title, url, photo, addedDate;

    public static void populateList(Context context, View rootView) {
        ViewGroup videoContainer = rootView.findViewById(R.id.videoContainer);
        Context appContext = AppUtils.appContext;
        VideoDao vDao = new VideoDao(appContext);

        // Query for videos
        String query = "  ORDER BY `video_ID` DESC LIMIT 20";
        ArrayList videos = vDao.queryVideos(query);

        // Check if videos exist
        Log.d("HGGGHA", videos.size()+"  ");
        // Old items are cleared only when there is something to show, so an empty result leaves
        // the previous children in place.
        if (videos.size() != 0)
        {
            try
            {
                if (videoContainer.getChildCount()>0)
                    videoContainer.removeAllViews();
            } catch (Exception e) { }

            for (int i = 0; i < videos.size(); i++) {
                HashMap hm = (HashMap) videos.get(i);
                // Each column must be non-null: getString returns null for a NULL column, and
                // calling toString on it throws NullPointerException.
                String videoId = hm.get("video_ID").toString(); // force conversion to string
                String catId = hm.get("category_ID").toString();
                String vdoTitle = hm.get("title").toString();
                String vdoUrl = hm.get("url").toString();
                String vdoPhoto = hm.get("photo").toString();
                String addedDate = hm.get("added_date").toString();

                // HTML in the title is decoded before trimming. An 80-character title keeps its
                // first 65 characters, while a 40-character one sets maxLength to 40 and stays
                // whole.
                vdoTitle = Html.fromHtml(hm.get("title").toString()).toString();
                int maxLength = 65;
                if (vdoTitle.length() < maxLength)
                    maxLength = vdoTitle.length();
                vdoTitle = vdoTitle.substring(0, maxLength);

                // Inflate new layout
                LayoutInflater inflater = LayoutInflater.from(appContext);
                View innerView = inflater.inflate(R.layout.video_layout_add, null );

                // Update title
                TextView videoTitle = innerView.findViewById(R.id.vTitle);
                videoTitle.setText(vdoTitle);
                AppUtils.setFont(videoTitle, "Regular");

                // Update date
                String[] regOutDate = TimeAgo.formatTimeAgo(addedDate);
                // Element 1 of the formatter's result is the displayed text; element 0 must parse
                // as an integer or parseInt throws.
                int regError = Integer.parseInt(regOutDate[0]);
                TextView videoDate = innerView.findViewById(R.id.vDate);
                videoDate.setText(regOutDate[1]);
                AppUtils.setFont(videoDate, "Light");

                // Add click listeners
                setVideoClick(appContext, innerView, videoId);

                try
                {
                    videoContainer.addView(innerView);
                } catch (Exception e) { Log.d("loadList", "Tv videos failed"); }

            }
        }
        else
            TvLoader.loadCategory(appContext, rootView, "Videos");
    }


    public static void setVideoClick(Context context, View v, final String vid)
    {
        final Context appContext = AppUtils.appContext;

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent player = new Intent(appContext, TvActivity.class);
                // The application context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is
                // required to start an activity from it.
                player.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                player.putExtra("video_ID", vid);
                appContext.startActivity(player);
            }
        });
    }
}
