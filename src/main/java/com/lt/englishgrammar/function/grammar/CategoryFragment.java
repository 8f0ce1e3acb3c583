/*
 * Shows grammar categories in a two-column grid and opens the lesson list for a chosen category.
 * When the view is ready, initViews creates a CategoryPresenter for this fragment and its activity
 * and asks it to load categories. showCategories, the callback for that result, builds the adapter
 * and configures the RecyclerView. The other two CategoryView methods delegate to the interface
 * defaults. The fragment keeps its own view cache, which overrides the base lookup and is cleared
 * in onDestroyView.
 */
package com.lt.englishgrammar.function.grammar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lt.englishgrammar.R;
import com.lt.englishgrammar.common.baseclass.BaseFragment;
import app.config.AppConfig;
import com.lt.englishgrammar.function.grammar.pager.CategoryAdapter;
import com.lt.englishgrammar.presenter.CategoryPresenter;
import com.lt.englishgrammar.view.CategoryView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;
import java.util.List;

public final class CategoryFragment extends BaseFragment implements CategoryView, CategoryAdapter.CategoryListener {
    /**
     * The base class's map is private, so this separate map backs the overridden findCachedView
     * and clearViewCache.
     */
    private HashMap<Integer, View> viewCache;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // initViews runs from onViewCreated, when the fragment is attached, so an activity is
        // expected; a null one throws here.
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        // The presenter is a local; the fragment keeps no reference to it after loadCategories
        // returns.
        CategoryPresenter presenter = new CategoryPresenter(this, activity);
        presenter.loadCategories();
    }
    @Override
    public void showCategories(@NotNull List<String> arrCategory) {
        Intrinsics.checkParameterIsNotNull(arrCategory, "arrCategory");
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }

        // The first lookup stores the RecyclerView in the cache; every later findCachedView call
        // in this method returns the same object from the map.
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.rcv_category);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rcv_category");
        // The fragment is passed as the adapter's listener, so item events come back to this
        // class.
        CategoryAdapter adapter = new CategoryAdapter(arrCategory, activity, this, recyclerView);
        recyclerView = (RecyclerView) this.findCachedView(R.id.rcv_category);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rcv_category");
        FragmentActivity currentActivity = this.getActivity();
        // Two columns, so for example seven categories fill four rows, the last holding a single
        // cell.
        GridLayoutManager layoutManager = new GridLayoutManager(currentActivity, 2);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView = (RecyclerView) this.findCachedView(R.id.rcv_category);
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip
        // relayout of itself.
        recyclerView.setHasFixedSize(true);
        recyclerView = (RecyclerView) this.findCachedView(R.id.rcv_category);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rcv_category");
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView = (RecyclerView) this.findCachedView(R.id.rcv_category);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rcv_category");
        // The adapter is attached last, after the layout manager and animator are configured.
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void openListGrammar(@NotNull String category) {
        Intrinsics.checkParameterIsNotNull(category, "category");
        // Sends the category name under the shared category key; ListGrammarActivity reads it back
        // with the same key in its onCreate.
        this.startActivity(new Intent(this.getActivity(), ListGrammarActivity.class).putExtra(AppConfig.Companion.getCategoryKey(), category));
    }


    @Override
    public void showListContent(@NotNull String category, @NotNull List<String> arrContentCategory) {
        Intrinsics.checkParameterIsNotNull(category, "category");
        Intrinsics.checkParameterIsNotNull(arrContentCategory, "arrContentCategory");
        // This screen has no lesson list of its own, so the interface default handles it.
        CategoryView.DefaultImpls.showListContent(this, category, arrContentCategory);
    }


    @Override
    public void showFile(@NotNull String fileName) {
        Intrinsics.checkParameterIsNotNull(fileName, "fileName");
        CategoryView.DefaultImpls.showFile(this, fileName);
    }

    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view;
        view = this.viewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        // super.onDestroyView runs first; the cache is then emptied so no view from the destroyed
        // hierarchy is returned after a new onCreateView.
        super.onDestroyView();
        clearViewCache();
    }
}
