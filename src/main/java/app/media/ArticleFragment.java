/*
 * Shows one stored article. It reads the article_ID argument, loads that row through ArticleDao,
 * and fills the fragment_article layout with the title, view count, date, HTML briefing with
 * inline images, an image slider and an optional embedded video. Inline briefing images load
 * asynchronously through HtmlImageGetter, scaled to the display width. The share label sends the
 * plain-text title and content with the store link. The shared AppUtils.appContext is set to this
 * fragment's context on create and on resume, and Glide and the video view then read it.
 */
package app.media;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.format.DateFormat;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import rba.pack.R;

public class ArticleFragment extends Fragment {

    ImageView articleImage;
    ImageSlider imageSlider;

    public ArticleFragment() {
    }

    // pk_date holds seconds since the epoch
    static public String formatDate(String pk_date, String format) {
        // The seconds are multiplied by 1000 because DateFormat.format takes milliseconds. A
        // non-numeric string throws NumberFormatException.
        return DateFormat.format(format, Long.parseLong(pk_date) * 1000L).toString();
    }

    /**
     * Opens the system chooser, titled "Share via", with a plain-text ACTION_SEND intent carrying
     * the subject and body.
     */
    private void shareArticle(String Title, String Returned) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, Title);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, Returned);
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    @Override
    public void onResume() {
        // The static context is reset before super so that helpers reading AppUtils.appContext use
        // this fragment's context after it returns to the foreground.
        AppUtils.appContext = getContext();
        super.onResume();
    }

    public void bindViews(View rootView){

        // Sets the theme value shared across the app. Only the slider is bound here, and every
        // other view is looked up in onCreateView.
        AppUtils.theme = "centerCrop";

        imageSlider = rootView.findViewById(R.id.image_slider);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                            Bundle bundle) {
        View rootView = inflater.inflate(R.layout.fragment_article, container, false);

        final Context articleContext = this.getActivity();
        AppUtils.appContext = getContext();

        ((AppCompatActivity) this.getActivity()).getSupportActionBar().setTitle("Back");
        bindViews(rootView);

        String imageUrl, articleId;
        final ArticleListHelper article;

        // Get the requested article's ID
        Bundle data = getArguments();

        // When the arguments lack article_ID, articleId stays null and the parse below throws
        // NumberFormatException, so callers must always pass the key.
        articleId = null;

        if (data != null) {
            if (data.containsKey("article_ID")) {
                articleId = data.getString("article_ID");
            }
        }

        ArticleDao articleDao = new ArticleDao(articleContext);
        // When the ID is not stored, no view is filled, and only the fonts at the end are applied
        // to the inflated layout.
        if (articleDao.hasArticle(Integer.parseInt(articleId))) {

            article = articleDao.getArticle(articleId);
            imageUrl = article.imageUrl;
            articleImage = rootView.findViewById(R.id.article_image);
            Glide.with(AppUtils.appContext)
                    .load(imageUrl)
                    .centerCrop()
                    .placeholder(R.drawable.logo)
                    .into(articleImage);

            TextView tv = rootView.findViewById(R.id.article_title);
            tv.setText(Html.fromHtml(article.title));
            AppUtils.setFont(tv, "SemiBold");

            tv = rootView.findViewById(R.id.article_views);
            // viewCount is stored as text, then parsed and grouped for the device locale, so
            // "12345" becomes "12,345" in an English locale.
            tv.setText(NumberFormat.getInstance().format(Integer.parseInt(article.viewCount)) + " Views");
            AppUtils.setFont(tv, "Light");

            tv = rootView.findViewById(R.id.article_added_date);
            tv.setText(formatDate(article.addedDate, "dd MMM, yyyy"));
            AppUtils.setFont(tv, "Light");

            tv = rootView.findViewById(R.id.article_briefing);

            WindowManager wm = (WindowManager) articleContext.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            // The width in pixels becomes the target width to which each inline briefing image is
            // scaled.
            Integer content_width = display.getWidth(); // deprecated


            HtmlImageGetter imageResolver = new HtmlImageGetter(articleContext, tv, getResources(), content_width);

            // imageUrls and imageCaptions are pipe-separated lists matched by position. The pipe
            // is escaped because split takes a regex. For "a.jpg||b.jpg", the empty middle entry
            // is skipped, but b.jpg still takes caption index 2.
            final String[] imageArray = article.imageUrls.split("\\|");
            // split drops trailing empty strings, so the caption array can be shorter than the
            // image array; the loop handles that case.
            final String[] captionArray = article.imageCaptions.split("\\|");
            String imageLabel="";

            List<SlideModel> slideModels = new ArrayList<>();

            for (int i = 0; i < imageArray.length ; i++){
                final String imgUrl = imageArray[i];
                if (!imgUrl.equals("")) {
                    try{
                        imageLabel = captionArray[i];
                    }catch(Exception e){
                        // no caption for this image: the previous label is kept
                    }
                    slideModels.add(new SlideModel(imgUrl, imageLabel, ScaleTypes.CENTER_CROP));
                }
            }
            imageSlider.setImageList(slideModels, ScaleTypes.CENTER_CROP);

            // Each <img> in the briefing gets a placeholder from imageResolver that fills in once
            // its bitmap has loaded.
            tv.setText(Html.fromHtml(article.briefing, imageResolver, null));
            AppUtils.setFont(tv, "Light");

            tv = rootView.findViewById(R.id.article_share);
            tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    String title = Html.fromHtml(article.title).toString();
                    // Concatenation calls toString on the Spanned value, so the shared content
                    // carries its text without markup.
                    String returned = Html.fromHtml(article.content) + " - " + AppUtils.playStoreUrl;
                    shareArticle(title, returned);
                    
                }
            });

            AppUtils.setFont(tv, "Regular");

            // An empty videoUrl means no video, and the WebView then keeps the visibility set by
            // the layout; videoUrl itself must not be null.
            if (!article.videoUrl.equals("")) {

                WebView webView = rootView.findViewById(R.id.webView);

                webView.setVisibility(View.VISIBLE);

                webView.setWebChromeClient(new WebChromeClient());

                WebVideoView wvv = new WebVideoView(AppUtils.appContext, webView);
                wvv.loadVideo(article.videoUrl);

            }

        }

        // Runs whether or not the article was found.
        AppUtils.applyFonts(rootView);

        return rootView;
    }
}
