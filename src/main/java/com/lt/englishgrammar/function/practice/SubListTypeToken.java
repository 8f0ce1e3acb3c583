/*
 * Carries the generic type List of Sub so Gson can deserialize the question list.
 */
package com.lt.englishgrammar.function.practice;

import com.google.gson.reflect.TypeToken;
import com.lt.englishgrammar.model.Sub;

import java.util.List;

public final class SubListTypeToken extends TypeToken<List<? extends Sub>> {
    SubListTypeToken() {
    }
}
