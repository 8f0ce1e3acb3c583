package com.lt.englishgrammar.function.grammar.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lt.englishgrammar.R;
import com.lt.englishgrammar.function.grammar.holder.CategoryViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * The home grid: one cell per category name; a tap opens that category.
 */
public final class CategoryAdapter extends RecyclerView.Adapter<CategoryViewHolder> {
    public interface CategoryListener {
        void openListGrammar(@NotNull String category);
    }

    private final List<String> categories;
    private final Context context;
    private final CategoryListener listener;

    public CategoryAdapter(@NotNull List<String> categories, @NotNull Context context, @NotNull CategoryListener listener,
                           @NotNull RecyclerView recyclerView) {
        this.categories = categories;
        this.context = context;
        this.listener = listener;
    }

    @NotNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull CategoryViewHolder holder, int position) {
        final String category = categories.get(position);
        holder.getCategoryView().setText(category);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.openListGrammar(category);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
