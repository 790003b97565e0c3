/*
 * Static entry points for TV data: fetchTvLinks starts a TvLinksTask, and loadCategory runs a
 * VideoSyncTask for the given category with an empty filter and the loadCurrent action.
 */
package app.media;

import android.content.Context;
import android.view.View;

public abstract  class TvLoader {
    static  String baseUrl = AppUtils.websiteUrl;
    public static void fetchTvLinks(){
        TvLinksTask.requestTvLinks("getTVLinks");
    }
    public static void loadCategory(Context context, View view, String category){
        VideoSyncTask syncTask = new VideoSyncTask(context, view);
        syncTask.execute(new String[]{baseUrl + "/mobile-api-tv.php?request=" + category, category, "", "loadCurrent"});
    }
}
