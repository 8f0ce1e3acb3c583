package app.translate;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.lt.englishgrammar.R;
import com.lt.englishgrammar.model.Language;
import com.lt.englishgrammar.model.Translation;

import io.reactivex.disposables.CompositeDisposable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The translate dialog: a text, a source and a target language picked from the service's list,
 * and the translation. A progress dialog shows while a translation runs.
 */
public final class TranslateDialogFragment extends DialogFragment implements TranslateView, LanguageSelectListener {
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private TranslatePresenter presenter;
    private List<Language> languages = new ArrayList<>();
    private String source = "en";
    private String target = Locale.getDefault().getLanguage();
    /** Whether the language list that is open picks the source (true) or the target (false). */
    private boolean selectingSource;
    @Nullable
    private Dialog mProgressDialog;
    private TextView sourceView;
    private TextView targetView;
    private TextView resultView;

    @Nullable
    public final Dialog getMProgressDialog() {
        return mProgressDialog;
    }

    public final void setMProgressDialog(@Nullable Dialog dialog) {
        mProgressDialog = dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new TranslatePresenter(this);
        presenter.loadLanguages(compositeDisposable, Locale.getDefault().getLanguage());
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_translate, container, false);
        sourceView = view.findViewById(R.id.tv_source_language);
        targetView = view.findViewById(R.id.tv_target_language);
        resultView = view.findViewById(R.id.tv_result);
        final EditText textView = view.findViewById(R.id.edt_text);
        sourceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLanguageList(true);
            }
        });
        targetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLanguageList(false);
            }
        });
        view.findViewById(R.id.btn_translate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog progress = new ProgressDialog(requireContext());
                progress.setTitle(R.string.translating);
                new ProgressDialogProperty(TranslateDialogFragment.this).set(progress);
                progress.show();
                presenter.translateLanguage(textView.getText().toString(), source, target);
            }
        });
        showLanguages();
        return view;
    }

    @Override
    public void onDestroy() {
        compositeDisposable.clear();
        super.onDestroy();
    }

    private void openLanguageList(boolean forSource) {
        selectingSource = forSource;
        new LanguageListDialog(requireContext(), languages, this).show();
    }

    /** Shows each chosen language by its name from the list, or by its code before the list is in. */
    private void showLanguages() {
        sourceView.setText(nameOf(source));
        targetView.setText(nameOf(target));
    }

    private String nameOf(String code) {
        for (Language language : languages) {
            if (language.getLanguage().equals(code)) {
                return language.getName();
            }
        }
        return code;
    }

    private void hideProgress() {
        Dialog progress = (Dialog) new ProgressDialogProperty(this).get();
        if (progress != null) {
            progress.dismiss();
        }
    }

    @Override
    public void onLanguageSelected(@NotNull Language language) {
        if (selectingSource) {
            source = language.getLanguage();
        } else {
            target = language.getLanguage();
        }
        showLanguages();
    }

    @Override
    public void onLanguagesLoaded(@NotNull List<Language> languages) {
        this.languages = languages;
        showLanguages();
    }

    @Override
    public void onError(@NotNull Throwable e) {
        hideProgress();
        Toast.makeText(requireContext(), R.string.translate_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTranslated(@NotNull Translation translation) {
        hideProgress();
        resultView.setText(translation.getTranslatedText());
    }
}
