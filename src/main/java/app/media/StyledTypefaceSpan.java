/*
 * Draws span text in a given Typeface object instead of one looked up by family name. The same
 * change is applied when measuring and when drawing, so the laid-out width matches what is
 * rendered.
 */
package app.media;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class StyledTypefaceSpan extends TypefaceSpan
{

    private final Typeface typeface;

    public StyledTypefaceSpan(String family, Typeface typeface)
    {
        super(family);
        this.typeface = typeface;
    }

    /**
     * Style bits that the current paint had but the new typeface lacks are faked. With an old
     * BOLD_ITALIC (3) and a NORMAL (0) tf, newStyle is 3, so fake bold and a -0.25 skew are both
     * set. A paint with no typeface counts as style 0, and nothing is faked.
     */
    private static void applyTypeface(Paint p, Typeface tf)
    {
        Typeface oldTf = p.getTypeface();
        int oldStyle = oldTf == null ? 0 : oldTf.getStyle();
        int newStyle = oldStyle & ~tf.getStyle();
        if ((newStyle & Typeface.BOLD) != 0)
        {
            p.setFakeBoldText(true);
        }
        if ((newStyle & Typeface.ITALIC) != 0)
        {
            p.setTextSkewX(-0.25f);
        }
        p.setTypeface(tf);
    }

    @Override
    public void updateDrawState(TextPaint ds)
    {
        applyTypeface(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint)
    {
        applyTypeface(paint, typeface);
    }
}
