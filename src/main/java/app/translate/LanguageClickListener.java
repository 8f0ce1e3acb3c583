/*
 * Receives a picked Language through onLanguageClick or a cancel through onCancelSelect;
 * DefaultImpls holds an empty onCancelSelect to delegate to.
 */
package app.translate;

import com.lt.englishgrammar.model.Language;

import org.jetbrains.annotations.NotNull;

public interface LanguageClickListener {

    /** Default, empty body of {@link LanguageClickListener#onCancelSelect()}. */
    final class DefaultImpls {
        public static void onCancelSelect(LanguageClickListener languageClickListener) {
        }
    }

    void onCancelSelect();

    void onLanguageClick(@NotNull Language language);
}
