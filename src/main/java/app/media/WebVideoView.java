/*
 * Plays a video URL in a WebView by filling an HTML template from the app's assets. The
 * constructor makes the WebView transparent and enables JavaScript once. loadVideo then reads
 * webvideo.html through readAssetFile, substitutes the URL, and loads the page as inline HTML.
 */
package app.media;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class WebVideoView
{
    private Context context;
    private WebView webView;
    private String videoUrl;

    public WebVideoView(Context context, WebView webView)
    {
        this.webView = webView;
        this.context = context;
        webView.setBackgroundColor(Color.TRANSPARENT);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
    }

    public void loadVideo(String videoUrl)
    {
        this.videoUrl = videoUrl;
        // Every %1 in the template is replaced with the HTML-escaped URL, and a null URL becomes
        // an empty string. The page is loaded as UTF-8 text with a null base URL.
        String videoHtml = readAssetFile("webvideo.html", context).replace("%1", TextUtils.htmlEncode(videoUrl == null ? "" : videoUrl));
        String mime = "text/html";
        String encoding = "UTF-8";
        webView.loadDataWithBaseURL(null, videoHtml, mime, encoding, null);
    }

    /**
     * Lines are appended without their line breaks, so the file comes back as a single line. Any
     * failure while opening or reading is caught, and the text read so far is returned; that is an
     * empty string if the asset could not be opened.
     */
    public String readAssetFile(String filename, Context context)
    {
        StringBuilder buf = new StringBuilder();
        InputStream json = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader in = null;
        try
        {
            json = context.getResources().getAssets().open(filename, AssetManager.ACCESS_RANDOM);
            inputStreamReader = new InputStreamReader(json);
            in = new BufferedReader(inputStreamReader);
            String str;
            while ((str = in.readLine()) != null)
            {
                buf.append(str);
            }
        }
        catch (Exception e)
        {
            e.getMessage();
        } finally
        {
            try
            {
                if (inputStreamReader != null) inputStreamReader.close();
                if (json != null) json.close();
                if (in != null) in.close();
            }
            catch (Exception e)
            {
                e.getMessage();
            }

        }
        return buf.toString();
    }
}
