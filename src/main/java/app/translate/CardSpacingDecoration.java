/*
 * Spaces out RecyclerView items and draws dividers in the gaps. The constructor loads the theme's
 * listDivider drawable and the card inset size. getItemOffsets puts that inset on all four sides
 * of each item. onDraw then paints a divider below and to the right of every visible child, pushed
 * outward by margin plus inset so it lands in the gap.
 */
package app.translate;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lt.englishgrammar.R;

/**
 * Pads every item by the card inset and draws the list divider below and to the right of each child.
 */
public class CardSpacingDecoration extends RecyclerView.ItemDecoration {
    private static final int[] ATTRS = {android.R.attr.listDivider};
    private Drawable divider;
    private int insets;

    public CardSpacingDecoration(Context context) {
        // The TypedArray must be recycled after reading; index 0 is the only entry because ATTRS
        // holds one attribute.
        TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        this.divider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
        this.insets = context.getResources().getDimensionPixelSize(R.dimen.card_insets);
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Example: an inset of 8 px gives 8 on every side, so two neighboring cards end up 16 px
        // apart.
        int i = this.insets;
        rect.set(i, i, i, i);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        // Both passes run in onDraw, so the dividers are painted beneath the item views rather
        // than over them.
        drawHorizontalDividers(canvas, recyclerView);
        drawVerticalDividers(canvas, recyclerView);
    }

    public void drawVerticalDividers(Canvas canvas, RecyclerView recyclerView) {
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = recyclerView.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            // The line starts past the right margin and inset, and it extends above the top and
            // below the bottom by the same amount, so it spans the whole padded cell height.
            int right = view.getRight() + layoutParams.rightMargin + this.insets;
            this.divider.setBounds(right, view.getTop() - layoutParams.topMargin - this.insets, this.divider.getIntrinsicWidth() + right, view.getBottom() + layoutParams.bottomMargin + this.insets);
            this.divider.draw(canvas);
        }
    }

    public void drawHorizontalDividers(Canvas canvas, RecyclerView recyclerView) {
        if (recyclerView.getChildCount() == 0) {
            return;
        }
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View view = recyclerView.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            int bottom = view.getBottom() + layoutParams.bottomMargin + this.insets;
            this.divider.setBounds(view.getLeft() - layoutParams.leftMargin - this.insets, bottom, view.getRight() + layoutParams.rightMargin + this.insets, bottom + this.divider.getIntrinsicHeight());
            this.divider.draw(canvas);
        }
    }
}
