package com.nornelia.keyboard.funemoji.cutegif.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view of a hint in the suggestion strip (layout hint_sugg_item, id hint_item).
 */
public class EmojiTextViewGreen extends TextView {
    /**
     * The constructor with an AttributeSet is the one layout inflation calls.
     */
    public EmojiTextViewGreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
