/*
 * Lists the lessons of one category and opens a detail screen for the chosen lesson. onCreate
 * reads the category from the intent under the shared category key, shows it as the title, enables
 * the up arrow and asks a CategoryPresenter to load that category. showListContent is the callback
 * that fills a vertical, divided list with the lesson titles. A banner ad is loaded at the end of
 * onCreate. Taps reach itemClick, which passes the category and lesson title to
 * DetailGrammarActivity.
 */
package com.lt.englishgrammar.function.grammar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.lt.englishgrammar.R;
import com.lt.englishgrammar.common.baseclass.BaseActivity;
import app.config.AppConfig;
import app.logging.Utils;
import com.lt.englishgrammar.function.detail.DetailGrammarActivity;
import com.lt.englishgrammar.function.grammar.pager.LessonAdapter;
import com.lt.englishgrammar.presenter.CategoryPresenter;
import com.lt.englishgrammar.view.CategoryView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;
import java.util.List;

public final class ListGrammarActivity extends BaseActivity implements CategoryView, LessonAdapter.WordListener {
    /**
     * BaseActivity's map is private, so this separate map backs this class's findCachedView and
     * clearViewCache.
     */
    private HashMap<Integer, View> viewCache;
    @NotNull
    public String category;

    @NotNull
    public final String getCategory() {
        String value = this.category;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("category");
        }

        return value;
    }

    public final void setCategory(@NotNull String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        category = value;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_category;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {


        // super.onCreate must run first: it sets the content view and mySharePreference, and the
        // view lookups below depend on both.
        super.onCreate(savedInstanceState);
        // If the extra is missing, getStringExtra returns null and the check below throws, so
        // every caller must put the category under this key, as CategoryFragment.openListGrammar
        // does.
        String currentCategory = this.getIntent().getStringExtra(AppConfig.Companion.getCategoryKey());
        Intrinsics.checkExpressionValueIsNotNull(currentCategory, "intent.getStringExtra(Configs.CATEGORY)");
        category = currentCategory;

        currentCategory = category;
        if (category == null) {
            Intrinsics.throwUninitializedPropertyAccessException("category");
        }
        // The screen title is the category name itself.
        this.setTitle(currentCategory);

        androidx.appcompat.app.ActionBar actionBar = this.getSupportActionBar();

        // Requires a theme that provides a support action bar; without one this throws.
        if (actionBar == null) {
            Intrinsics.throwNpe();
        }
        // The up arrow is handled by BaseActivity.onOptionsItemSelected, which routes it through
        // onBackPressed.
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The activity serves as both the presenter's view and its context.
        CategoryPresenter presenter = new CategoryPresenter(this, this);
        currentCategory = category;
        if (category == null) {
            Intrinsics.throwUninitializedPropertyAccessException("category");
        }

        // The lessons the presenter loads arrive through showListContent.
        presenter.loadCategory(currentCategory);


        // Safe to look up only because super.onCreate has already set the layout; an earlier
        // lookup would return null and the check below would throw.
        AdView adView = (AdView) this.findCachedView(R.id.adView);
        Intrinsics.checkExpressionValueIsNotNull(adView, "adView");
        Utils.Companion.loadAd(adView, this);
    }
    @Override
    public void showListContent(@NotNull String category, @NotNull List<String> arrContentCategory) {
        Intrinsics.checkParameterIsNotNull(category, "category");
        Intrinsics.checkParameterIsNotNull(arrContentCategory, "arrContentCategory");
        // Replaces the field with the category name the presenter reports, which itemClick later
        // forwards.
        this.category = category;
        // The activity is the adapter's WordListener, so tapped rows come back to itemClick.
        LessonAdapter adapter = new LessonAdapter(arrContentCategory, this, this);
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.rcv_category);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rcv_category");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView = (RecyclerView) this.findCachedView(R.id.rcv_category);
        recyclerView.setHasFixedSize(true);
        recyclerView = (RecyclerView) this.findCachedView(R.id.rcv_category);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rcv_category");
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView = (RecyclerView) this.findCachedView(R.id.rcv_category);
        RecyclerView categoryList = (RecyclerView) this.findCachedView(R.id.rcv_category);
        Intrinsics.checkExpressionValueIsNotNull(categoryList, "rcv_category");
        // The divider takes its drawable from the RecyclerView's context.
        Context context = categoryList.getContext();
        // Vertical, matching the LinearLayoutManager set above.
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

        recyclerView = (RecyclerView) this.findCachedView(R.id.rcv_category);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rcv_category");
        // The adapter is attached last, after the layout manager, animator and divider are in
        // place.
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void showCategories(@NotNull List<String> arrCategory) {
        Intrinsics.checkParameterIsNotNull(arrCategory, "arrCategory");
        // This screen shows no category grid, so the interface default handles it.
        CategoryView.DefaultImpls.showCategories(this, arrCategory);
    }

    @Override
    public void showFile(@NotNull String fileName) {
        Intrinsics.checkParameterIsNotNull(fileName, "fileName");
        CategoryView.DefaultImpls.showFile(this, fileName);
    }

    @Override
    public void itemClick(@NotNull String title) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        // The detail screen receives two extras: the category under the category key and the
        // lesson title under the html link key.
        Intent intent = new Intent(this, DetailGrammarActivity.class);
        String categoryKey = AppConfig.Companion.getCategoryKey();
        String currentCategory = category;
        if (category == null) {
            Intrinsics.throwUninitializedPropertyAccessException("category");
        }
        this.startActivity(intent.putExtra(categoryKey, currentCategory).putExtra(AppConfig.Companion.getHtmlLinkKey(), title));
    }

    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view;
        view = this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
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
}
