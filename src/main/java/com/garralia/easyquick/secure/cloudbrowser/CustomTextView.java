/*
 * A text view that applies the app's custom typeface from each of its three constructors, whether
 * it is built in code or inflated from XML with or without a default style attribute.
 */
package com.garralia.easyquick.secure.cloudbrowser;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView in the app's font (Utils.customFont). The layout editor keeps its default font.
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
        init(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor funnels here, so the font is applied whatever the inflation path.
     */
    private void init(Context context) {
        if (!isInEditMode()) {
            setTypeface(Utils.customFont(context));
        }
    }
}
