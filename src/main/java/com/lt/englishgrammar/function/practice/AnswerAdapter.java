package com.lt.englishgrammar.function.practice;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lt.englishgrammar.R;
import com.lt.englishgrammar.model.Sub;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * The drawer's question list: each row shows the question's number and whether its stored choice
 * is right, wrong or not yet made. A tap hands the row's position to the screen.
 */
public final class AnswerAdapter extends RecyclerView.Adapter<AnswerAdapter.AnswerViewHolder> {
    public interface IOpenCorrect {
        void onItemClick(int position);
    }

    private final List<Sub> subs;
    private final IOpenCorrect listener;

    public AnswerAdapter(@NotNull List<Sub> subs, @NotNull IOpenCorrect listener) {
        this.subs = subs;
        this.listener = listener;
    }

    @NotNull
    @Override
    public AnswerViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new AnswerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_answer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull AnswerViewHolder holder, final int position) {
        Sub sub = subs.get(position);
        holder.numberView.setText("Question " + (position + 1));
        if (sub.getUserChoose() == null) {
            holder.stateView.setText("");
        } else if (TextUtils.equals(sub.getUserChoose(), sub.getAnswr())) {
            holder.stateView.setText("Right");
            holder.stateView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.button_green));
        } else {
            holder.stateView.setText("Wrong");
            holder.stateView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.wrong));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return subs.size();
    }

    static final class AnswerViewHolder extends RecyclerView.ViewHolder {
        final TextView numberView;
        final TextView stateView;

        AnswerViewHolder(@NotNull View itemView) {
            super(itemView);
            numberView = itemView.findViewById(R.id.tv_number);
            stateView = itemView.findViewById(R.id.tv_answer_state);
        }
    }
}
