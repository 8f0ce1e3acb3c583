/*
 * Holds the tv_category TextView of a RecyclerView row, found once in the constructor, so an
 * adapter can set its text without searching the row on each bind.
 */
package com.lt.englishgrammar.function.grammar.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lt.englishgrammar.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    private TextView categoryView;

    /**
     * Constructor
     *
     * @param itemView : item
     */
    public CategoryViewHolder(@NotNull View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        // The check below throws if the row layout lacks tv_category, and the cast fails if that
        // view is not a TextView.
        View view = itemView.findViewById(R.id.tv_category);
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.tv_category)");
        this.categoryView = (TextView) view;
    }

    @NotNull
    public final TextView getCategoryView() {
        return this.categoryView;
    }

    public final void setCategoryView(@NotNull TextView categoryView) {
        Intrinsics.checkParameterIsNotNull(categoryView, "<set-?>");
        this.categoryView = categoryView;
    }
}
