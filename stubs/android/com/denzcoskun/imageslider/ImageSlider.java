// Stand-in for com.github.denzcoskun:ImageSlideshow (ImageSlider), which no package registry
// serves here. A plain horizontally scrolling row of slides; written from the app's call sites.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.interfaces.ItemClickListener;
import com.denzcoskun.imageslider.models.SlideModel;

import java.util.List;

/**
 * Holds one horizontal row (child 0); child i of that row is slide i, a vertical layout of an
 * image and its title. Each slide is as wide as the slider itself.
 */
public class ImageSlider extends HorizontalScrollView {

    private final LinearLayout row;
    private ItemClickListener itemClickListener;

    public ImageSlider(Context context) {
        this(context, null);
    }

    public ImageSlider(Context context, AttributeSet attrs) {
        // Only the superclass sees attrs, so the library's iss_ attributes, such as auto cycling
        // and period, have no effect here. Slides also scroll freely, without the library's
        // one-slide-at-a-time paging and indicator dots.
        super(context, attrs);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** Replaces all slides with the given ones, every image scaled as scaleType says. */
    public void setImageList(List<SlideModel> list, ScaleTypes scaleType) {
        row.removeAllViews();
        ImageView.ScaleType imageScale = scaleType == ScaleTypes.CENTER_CROP
                ? ImageView.ScaleType.CENTER_CROP
                : ImageView.ScaleType.FIT_CENTER;
        int width = getWidth() > 0 ? getWidth() : ViewGroup.LayoutParams.MATCH_PARENT;

        for (int i = 0; i < list.size(); i++) {
            SlideModel slide = list.get(i);

            ImageView image = new ImageView(getContext());
            image.setScaleType(imageScale);
            Glide.with(getContext()).load(slide.getImageUrl()).into(image);

            TextView title = new TextView(getContext());
            title.setText(slide.getTitle());

            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(LinearLayout.VERTICAL);
            item.addView(image, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            item.addView(title, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            final int position = i;
            item.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemSelected(position);
                }
            });
            row.addView(item, new LinearLayout.LayoutParams(
                    width, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keep every slide one slider wide once the real width is known.
        for (int i = 0; i < row.getChildCount(); i++) {
            row.getChildAt(i).getLayoutParams().width = w;
        }
        post(row::requestLayout);
    }
}
