/*
 * Abstract base for fragments: it inflates the subclass's layout and calls the subclass's
 * initViews once the view exists, so subclass setup always sees a created view. Lifecycle events
 * are logged under a tag that defaults to the concrete class's simple name. Views found by id are
 * cached in a map that onDestroyView clears, because the fragment can outlive its view and a later
 * onCreateView builds new view objects.
 */
package com.lt.englishgrammar.common.baseclass;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.logging.AppLog;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

public abstract class BaseFragment extends Fragment {
    @NotNull
    private String tag;

    @NotNull
    public final String getTAG() {
        return this.tag;
    }

    public final void setTAG(@NotNull String tag) {
        this.tag = tag;
    }

    public abstract int getLayoutId();

    public abstract void initViews(@Nullable Bundle savedInstanceState);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout resource comes from the subclass through getLayoutId.
        return this.inflateLayout(inflater, getLayoutId(), container);
    }

    @Override
    public void onDestroy() {
        AppLog.Companion.logTagged("onDestroy ", tag);
        super.onDestroy();

    }

    @Override
    public void onResume() {
        AppLog.Companion.logTagged("onResume", tag);
        super.onResume();
    }

    @Override
    public void onStop() {
        AppLog.Companion.logTagged("onStop ", tag);
        super.onStop();
    }

    @NotNull
    public final String getStringRes(int id) {
        String string = getString(id);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(id)");
        return string;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        // initViews runs here rather than in onCreate, so getView is non-null and findCachedView
        // can resolve views; the view argument itself is not passed on.
        initViews(savedInstanceState);
    }

    /**
     * Inflates the layout without attaching it to the container.
     */
    private View inflateLayout(LayoutInflater inflater, int resLayout, ViewGroup container) {
        View view;
        if (inflater == null) {
            Intrinsics.throwNpe();
        }
        // Passing false matters because the fragment manager inserts the returned view into the
        // container itself.
        view = inflater.inflate(resLayout, container, false);


        Intrinsics.checkExpressionValueIsNotNull(view, "inflater!!.inflate(resLayout, container, false)");
        return view;
    }

    public BaseFragment() {
        String simpleName = getClass().getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "javaClass.simpleName");
        this.tag = simpleName;
    }

    /**
     * Unlike the activity version, this returns null without caching anything while the fragment
     * has no view, that is, before onCreateView or after onDestroyView.
     */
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

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the hierarchy just destroyed; clearing them lets a recreated view
        // be looked up fresh.
        this.clearViewCache();
    }

    private HashMap<Integer, View> viewCache;
}
