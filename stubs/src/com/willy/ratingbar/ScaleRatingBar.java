// Stand-in for willy's SimpleRatingBar (com.willy.ratingbar), which no registry here serves: the star rating view the app's layouts use.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The star rating view of {@link BaseRatingBar} (the real one scales the stars in as they fill).
 */
public class ScaleRatingBar extends BaseRatingBar {
    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
