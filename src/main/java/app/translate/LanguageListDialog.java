package app.translate;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lt.englishgrammar.R;
import com.lt.englishgrammar.model.Language;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * The list of languages to pick from. A tap closes the list and hands the language to the
 * select listener; cancelling the list picks nothing.
 */
public final class LanguageListDialog extends Dialog implements LanguageClickListener {
    private final LanguageSelectListener selectListener;

    public LanguageListDialog(@NotNull Context context, @NotNull final List<Language> languages,
                              @NotNull LanguageSelectListener selectListener) {
        super(context);
        this.selectListener = selectListener;
        setContentView(R.layout.dialog_language);
        RecyclerView recyclerView = findViewById(R.id.rcv_language);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new CardSpacingDecoration(context));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NotNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
                final Language language = languages.get(position);
                ((TextView) holder.itemView).setText(language.getName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onLanguageClick(language);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return languages.size();
            }
        });
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                onCancelSelect();
            }
        });
    }

    @Override
    public void onCancelSelect() {
        LanguageClickListener.DefaultImpls.onCancelSelect(this);
    }

    @Override
    public void onLanguageClick(@NotNull Language language) {
        dismiss();
        selectListener.onLanguageSelected(language);
    }
}
