package com.lt.englishgrammar.function.grammar.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lt.englishgrammar.R;
import com.lt.englishgrammar.function.grammar.holder.LessonViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * The numbered lessons of a category, named by their file names; a tap opens the lesson.
 */
public final class LessonAdapter extends RecyclerView.Adapter<LessonViewHolder> {
    public interface WordListener {
        void itemClick(@NotNull String title);
    }

    private final List<String> lessons;
    private final Context context;
    private final WordListener listener;

    public LessonAdapter(@NotNull List<String> lessons, @NotNull Context context, @NotNull WordListener listener) {
        this.lessons = lessons;
        this.context = context;
        this.listener = listener;
    }

    @NotNull
    @Override
    public LessonViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new LessonViewHolder(LayoutInflater.from(context).inflate(R.layout.item_lesson, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull LessonViewHolder holder, int position) {
        final String fileName = lessons.get(position);
        holder.getNumberView().setText(String.valueOf(position + 1));
        holder.getLessonNameView().setText(fileName.replace(".html", "").replace('_', ' '));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.itemClick(fileName);
            }
        });
    }

    @Override
    public int getItemCount() {
        return lessons.size();
    }
}
