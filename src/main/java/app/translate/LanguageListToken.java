/*
 * Captures List<Language> at runtime so Gson can parse a JSON array into Language objects.
 */
package app.translate;

import com.google.gson.reflect.TypeToken;
import com.lt.englishgrammar.model.Language;

import java.util.List;

public final class LanguageListToken extends TypeToken<List<Language>> {
    LanguageListToken() {
    }
}
