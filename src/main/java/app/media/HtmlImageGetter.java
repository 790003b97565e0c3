/*
 * Supplies images for Html.fromHtml. Each <img> source gets an empty ChainedDrawable at once,
 * while an AsyncTask loads the bitmap through Glide in the background and scales it to
 * target_width, keeping the aspect ratio. On the main thread the bitmap is placed into that
 * drawable, and re-setting the TextView's text makes it lay out again around the sized image.
 */
package app.media;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import rba.pack.R;

public class HtmlImageGetter implements Html.ImageGetter {

    final TextView textView;
    final Resources resources;



    Context context;

    /**
     * A float copy of the width, so that the ratio below divides in floating point rather than in
     * integers.
     */
    Float target_scale;
    Integer target_width;

    public HtmlImageGetter(Context context, TextView textView, Resources resources,Integer max_width) {
        this.textView = textView;
        this.resources = resources;
        this.context = context;
        this.target_width = max_width;
    }

    @Override
    public Drawable getDrawable(final String source) {
        ChainedDrawable imageDrawableProxy = new ChainedDrawable();

        target_scale = target_width.floatValue();
        new AsyncTask<Void, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(Void... meh) {

                try {
                    // Each task loads and scales its own bitmap, waiting here for Glide's result.
                    Bitmap bitmap = Glide.with(context)
                            .asBitmap()
                            .load(source)
                            .centerCrop()
                            .placeholder(R.drawable.logo)
                            .submit()
                            .get();

                    // Scales the height by the width ratio: a 400 by 300 bitmap with a width of
                    // 1080 becomes 1080 by 810.
                    int newHeight = (int) (bitmap.getHeight() * (target_scale / bitmap.getWidth()));
                    return Bitmap.createScaledBitmap(bitmap, target_width, newHeight, true);
                } catch (Exception e) {
                    // Any load or scale failure hands null to onPostExecute, which still runs.
                    return null;
                }
            }


            @Override
            protected void onPostExecute(Bitmap bitmap) {
                try {
                    BitmapDrawable correctlySizedDrawable = new BitmapDrawable(resources, bitmap);
                    correctlySizedDrawable.setBounds(0, 0,
                            correctlySizedDrawable.getIntrinsicWidth(),
                            correctlySizedDrawable.getIntrinsicHeight());

                    imageDrawableProxy.setDrawable(correctlySizedDrawable);
                    imageDrawableProxy.setBounds(0, 0, correctlySizedDrawable.getIntrinsicWidth(), correctlySizedDrawable.getIntrinsicHeight());
                    // Setting the same text makes the TextView measure and draw again, now that
                    // the placeholder has real bounds.
                    textView.setText(textView.getText());

                }catch(Exception e){
                    e.printStackTrace();
                }
            }

        }.execute(new Void[]{null});

        // The drawable returned here has empty bounds until the load finishes, so the image takes
        // no space at first.
        return imageDrawableProxy;
    }

    /*
    * Placeholder drawable handed to the TextView; the loaded image is
    * set into it once it is ready and then drawn in its place.
    * */
    class ChainedDrawable extends BitmapDrawable {

        protected Drawable drawable;

        public void setDrawable(Drawable drawable) {
            this.drawable = drawable;
        }

        @Override
        public void draw(Canvas canvas) {
            // Draws nothing until setDrawable has supplied the loaded image.
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }

}
