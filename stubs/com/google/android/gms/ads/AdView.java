// Stand-in for the ad SDK's banner (the SDK is not served here): a View that shows nothing and
// never loads a real ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No ad ever shows, so the banner takes no height. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 0);
    }

    public void loadAd(AdRequest request) {
        this.request = request;
    }

    /** True once an ad was asked for; no ad ever arrives, so the banner stays loading. */
    public boolean isLoading() {
        return request != null;
    }
}
