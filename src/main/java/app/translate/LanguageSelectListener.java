/*
 * Callback handed the chosen Language when a selection is made.
 */
package app.translate;

import com.lt.englishgrammar.model.Language;

import org.jetbrains.annotations.NotNull;

public interface LanguageSelectListener {
    void onLanguageSelected(@NotNull Language language);
}
