package app.translate;

import com.lt.englishgrammar.model.Language;
import com.lt.englishgrammar.model.Translation;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * What TranslatePresenter reports to: the language list, a translation, or a failure.
 */
public interface TranslateView {
    void onLanguagesLoaded(@NotNull List<Language> languages);

    void onError(@NotNull Throwable e);

    void onTranslated(@NotNull Translation translation);
}
