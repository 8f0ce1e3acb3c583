package com.lt.englishgrammar.common.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A Button in the app's font, regular, bold or italic as its text style asks.
 */
public class CustomButton extends AppCompatButton {
    public CustomButton(Context context) {
        this(context, null);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        int style = getTypeface() == null ? 0 : getTypeface().getStyle();
        setTypeface(TypefaceCache.INSTANCE.getTypeface(context, style));
    }
}
