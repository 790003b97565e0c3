// Stand-in for com.github.denzcoskun:ImageSlideshow (ItemClickListener), which no package
// registry serves here.
package com.denzcoskun.imageslider.interfaces;

/** Callbacks for taps on the slides of an ImageSlider. */
public interface ItemClickListener {

    /**
     * This stub's ImageSlider never calls doubleClick, while the library's slider calls it on a
     * double tap.
     */
    void doubleClick(int position);

    void onItemSelected(int position);
}
