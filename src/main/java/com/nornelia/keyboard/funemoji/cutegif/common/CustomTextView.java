/*
 * Every constructor ends in applyCustomFont, so the font is set whether the view is inflated from
 * XML or created in code.
 */
package com.nornelia.keyboard.funemoji.cutegif.common;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextView extends TextView {
    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomFont();
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont();
    }

    public CustomTextView(Context context) {
        super(context);
        applyCustomFont();
    }

    public void applyCustomFont() {
        // createFromAsset throws a RuntimeException if the asset is missing, and it loads a new
        // Typeface for each view.
        Typeface customFont = Typeface.createFromAsset(getContext().getAssets(), "font/HELVETICANEUECE-ROMAN.OTF");
        setTypeface(customFont, Typeface.BOLD);
    }


}
