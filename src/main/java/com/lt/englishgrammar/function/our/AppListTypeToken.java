/*
 * Gives Gson the full List of AppModel type, kept past erasure.
 */
package com.lt.englishgrammar.function.our;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class AppListTypeToken extends TypeToken<List<? extends AppModel>> {
	AppListTypeToken() {}
}
