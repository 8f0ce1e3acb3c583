package com.lt.englishgrammar.view;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

import java.util.List;

/**
 * What CategoryPresenter hands its results to. A screen implements the callbacks it needs and
 * passes the others to the empty defaults.
 */
public interface CategoryView {

    /** Empty default bodies of the callbacks. */
    final class DefaultImpls {
        public static void showCategories(CategoryView view, @NotNull List<String> arrCategory) {
        }

        public static void showListContent(CategoryView view, @NotNull String category, @NotNull List<String> arrContentCategory) {
        }

        public static void showFile(CategoryView view, @NotNull String fileName) {
        }
    }

    void showCategories(@NotNull List<String> arrCategory);

    void showListContent(@NotNull String category, @NotNull List<String> arrContentCategory);

    void showFile(@NotNull String fileName) throws JSONException;
}
