package com.lt.englishgrammar.common.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView in the app's font, regular, bold or italic as its text style asks.
 */
public class CustomTextView extends AppCompatTextView {
    public CustomTextView(Context context) {
        this(context, null);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int style = getTypeface() == null ? 0 : getTypeface().getStyle();
        setTypeface(TypefaceCache.INSTANCE.getTypeface(context, style));
    }
}
