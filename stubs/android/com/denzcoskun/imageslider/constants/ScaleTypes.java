// Stand-in for com.github.denzcoskun:ImageSlideshow (ScaleTypes), which no package registry
// serves here. Only the two values the app uses.
package com.denzcoskun.imageslider.constants;

/** How a slide's image is fitted into its view. */
public enum ScaleTypes {
    FIT,
    CENTER_CROP
}
