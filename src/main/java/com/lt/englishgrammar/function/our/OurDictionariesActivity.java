/*
 * Shows a list of apps read from the bundled asset file list_app.json in a vertical RecyclerView,
 * with an up button that closes the screen. onCreate parses the JSON into AppModel entries through
 * Gson and AppListTypeToken, hands them to OurDictionariesAdapter and configures the RecyclerView.
 * View lookups go through findCachedView, which keeps found views in a map until clearViewCache
 * empties it.
 */
package com.lt.englishgrammar.function.our;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.Utils;

import com.google.gson.Gson;
import com.lt.englishgrammar.R;
import com.lt.englishgrammar.common.baseclass.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;

public final class OurDictionariesActivity extends BaseActivity {

	/**
	 * <h1>onCreate</h1>
	 *
	 * @param savedInstanceState
	 * 		savedInstanceState
	 */
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBar actionBar = getSupportActionBar();
		// A missing support action bar throws a NullPointerException here rather than failing
		// later at setDisplayHomeAsUpEnabled.
		if(actionBar == null) {
			Intrinsics.throwNpe();
		}

		actionBar.setDisplayHomeAsUpEnabled(true);
		this.setTitle(this.getStringRes(R.string.out_dictionaries));
		String json = Utils.Companion.readAssetFile(this, "list_app.json");
		Object result = (new Gson()).fromJson(json, (new AppListTypeToken()).getType());
		Intrinsics.checkExpressionValueIsNotNull(result, "Gson().fromJson(json, ob…ist<AppModel>>() {}.type)");
		// If the asset held JSON null, the check above throws; otherwise the cast relies on Gson
		// building an ArrayList for the List target type.
		OurDictionariesAdapter adapter = new OurDictionariesAdapter((ArrayList) result, this);
		RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.rcv_our_app);
		Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rcv_our_app");
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		((RecyclerView) this
				.findCachedView(R.id.rcv_our_app))
								.setHasFixedSize(true);
		recyclerView = (RecyclerView) this.findCachedView(R.id.rcv_our_app);
		Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rcv_our_app");
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		((RecyclerView) this
				.findCachedView(R.id.rcv_our_app))
								.addItemDecoration(
										new DividerItemDecoration(this,
												DividerItemDecoration.VERTICAL));
		recyclerView = (RecyclerView) this
				.findCachedView(R.id.rcv_our_app);
		Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rcv_our_app");
		recyclerView.setAdapter(adapter);
	}

	@Override
	public boolean onOptionsItemSelected(@NotNull MenuItem item) {
		Intrinsics.checkParameterIsNotNull(item, "item");
		if(item.getItemId()
				== android.R.id.home) {
			this.finish();
		}

		// Every menu item is reported as handled, though only the home (up) item finishes the
		// activity.
		return true;
	}

	@Override
	public View findCachedView(int id) {
		if(this.viewCache
				== null) {
			this.viewCache = new HashMap<>();
		}

		// A view missing from the layout is stored as null, so this get returns null again on the
		// next call and findViewById is retried each time.
		View view = this.viewCache.get(id);
		if(view == null) {
			view = this.findViewById(id);
			this.viewCache.put(id, view);
		}

		return view;
	}

	@Override
	public void clearViewCache() {
		if(this.viewCache
				!= null) {
			this.viewCache.clear();
		}

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_our;
	}

	private HashMap<Integer, View> viewCache;
}
