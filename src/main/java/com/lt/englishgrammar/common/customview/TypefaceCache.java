/*
 * A process-wide singleton that maps a Typeface style constant to a font file under the assets
 * "fonts" folder and loads it. Successful loads are kept in a static map keyed by file name, so
 * later requests for the same style reuse the same Typeface. A failed load returns null and is not
 * cached.
 */
package com.lt.englishgrammar.common.customview;

import android.content.Context;
import android.graphics.Typeface;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

public final class TypefaceCache {
    public static final TypefaceCache INSTANCE = new TypefaceCache();
    private static final HashMap<String, Typeface> typefaceCache = new HashMap();

    @Nullable
    public final Typeface getTypeface(@NotNull Context ctx, int style) {
        Intrinsics.checkParameterIsNotNull(ctx, "ctx");

        String fontFileName = this.getFontFileName(style);
        return this.loadTypeface(ctx, fontFileName);
    }

    /**
     * Only BOLD and ITALIC have their own files; any other value, including BOLD_ITALIC, falls
     * back to the regular file.
     */
    private final String getFontFileName(int style) {
        String fileName;
        switch (style) {
            case Typeface.BOLD:
                fileName = "Lato-Bold.ttf";
                break;
            case Typeface.ITALIC:
                fileName = "Lato-Italic.ttf";
                break;
            default:
                fileName = "Lato.ttf";
        }

        return fileName;
    }

    private final Typeface loadTypeface(Context ctx, String typefaceFile) {
        Typeface typeface = typefaceCache.get(typefaceFile);
        if (typeface == null) {

            Typeface tf;
            // The path is relative to assets, e.g. style BOLD loads "fonts/Lato-Bold.ttf"; on any
            // exception null is returned and nothing is cached, so the next call tries again.
            try {
                tf = Typeface.createFromAsset(ctx.getAssets(), "fonts/" + typefaceFile);
            } catch (Exception e) {
                return null;
            }


            Intrinsics.checkExpressionValueIsNotNull(tf, "tf");
            typefaceCache.put(typefaceFile, tf);
            typeface = tf;
        }
        return typeface;
    }

    /**
     * A private constructor makes INSTANCE the only instance.
     */
    private TypefaceCache() {

    }
}
