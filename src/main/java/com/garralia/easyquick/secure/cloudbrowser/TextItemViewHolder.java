/*
 * Finds the item view's TextView once, by the list_item id, when the holder is created, so bind
 * only has to set the text.
 */
package com.garralia.easyquick.secure.cloudbrowser;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * reusable ViewHolder class for a TextView widget
 */
public class TextItemViewHolder extends RecyclerView.ViewHolder
{
    private TextView textView;

    public TextItemViewHolder(View itemView)
    {
        super(itemView);
        // If the layout has no view with this id, textView is null and bind throws
        // NullPointerException.
        textView = (TextView) itemView.findViewById(R.id.list_item);
    }

    public void bind(String txt)
    {
        textView.setText(txt);
    }

}
