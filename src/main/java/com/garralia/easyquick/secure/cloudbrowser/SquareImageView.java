/*
 * Changes only measurement; the three constructors pass straight through to ImageView, so the view
 * can be built in code or inflated from XML.
 */
package com.garralia.easyquick.secure.cloudbrowser;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that is always as tall as it is wide
 */
public class SquareImageView extends ImageView
{
    public SquareImageView(Context context)
    {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // ImageView measures normally first, then the height is overwritten with the resulting
        // width and the height spec is ignored. For example, a view measured 320 wide and 180 high
        // ends up 320 by 320.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }
}
