package com.lt.englishgrammar.presenter;

import android.content.Context;

import app.logging.AppLog;

import com.lt.englishgrammar.view.CategoryView;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

/**
 * Reads the grammar categories, their lessons and the practice tests from the app's assets and
 * hands them to the view.
 */
public final class CategoryPresenter {
    private final CategoryView view;
    private final Context context;

    public CategoryPresenter(@NotNull CategoryView view, @NotNull Context context) {
        this.view = view;
        this.context = context;
    }

    /** The folders of grammar/, one per category. */
    public final void loadCategories() {
        view.showCategories(listAssets(context, "grammar"));
    }

    /** The lesson files of grammar/<category>/. */
    public final void loadCategory(@NotNull String category) {
        view.showListContent(category, listAssets(context, "grammar/" + category));
    }

    /** Picks one test file of questions/<category>/ and hands its name to the view. */
    public final void loadData(@NotNull String category) {
        List<String> files = listAssets(context, "questions/" + category);
        if (files.isEmpty()) {
            return;
        }
        try {
            view.showFile(files.get(new Random().nextInt(files.size())));
        } catch (JSONException e) {
            AppLog.Companion.logTagged("loadData", String.valueOf(e.getMessage()));
        }
    }

    /**
     * The names of the files and folders in an assets folder, sorted and each once. Some hosts
     * list the files of nested folders as relative paths: only their first segment names an
     * entry here.
     */
    @NotNull
    public static List<String> listAssets(@NotNull Context context, @NotNull String path) {
        Set<String> entries = new TreeSet<>();
        try {
            String[] names = context.getAssets().list(path);
            for (String name : names == null ? new String[0] : names) {
                entries.add(name.split("/")[0]);
            }
        } catch (IOException e) {
            // A folder that can't be read lists nothing.
        }
        return new ArrayList<>(entries);
    }
}
