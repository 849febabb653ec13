/*
 * A search screen for one function, identified by the "functionId" and "functionName" extras that
 * start puts into its Intent. The search button sends the trimmed query, with that id and name, to
 * AdNavigator.search. Tags and hot tags are requested once at creation. Search history is
 * requested on every resume, so it reflects searches made after leaving the screen.
 */
package com.ralrenia.cache.ui.page.main;

import android.content.*;
import android.os.Bundle;
import android.view.View;
import android.widget.*;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.*;
import com.ralrenia.cache.bean.*;
import com.ralrenia.cache.utils.AccountResultCallback;
import com.google.android.material.search.ClickDispatcher;

import java.util.LinkedHashMap;

import navigation.AdNavigator;
import network.ApiService;

@Route(path = "/main/function")
public class FunctionActivity extends BaseActivity {
	/**
	 * Caches views looked up by id. A lookup that returns null is not stored, so it is tried again
	 * on the next call.
	 */
	public final LinkedHashMap<Integer, View> _$_findViewCache = new LinkedHashMap<>();
	public String functionId = "";
	public String functionName = "";
	public ListEntity<KeyWords> historyKeywords;
	public ListEntity<VideoTag> hotTags;

	public static void start(Context context, String functionId, String functionName) {
		context.startActivity(new Intent(context, FunctionActivity.class)
				.putExtra("functionId", functionId).putExtra("functionName", functionName));
	}

	public final View _$_findCachedViewById(int id) {
		View view = _$_findViewCache.get(id);
		if (view == null) {
			view = findViewById(id);
			if (view != null) {
				_$_findViewCache.put(id, view);
			}
		}
		return view;
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_function);
		// A missing extra leaves the empty-string default rather than null.
		if (getIntent().getStringExtra("functionId") != null) {
			functionId = getIntent().getStringExtra("functionId");
		}
		if (getIntent().getStringExtra("functionName") != null) {
			functionName = getIntent().getStringExtra("functionName");
		}
		((TextView) findViewById(R.id.tvTitle)).setText(functionName);
		findViewById(R.id.btnBack).setOnClickListener(v -> finish());
		EditText etSearch = findViewById(R.id.etSearch);
		findViewById(R.id.btnSearch).setOnClickListener(v ->
				AdNavigator.search(this, etSearch.getText().toString().trim(), functionId, functionName));
		findViewById(R.id.tvTagFilter).setOnClickListener(new ClickDispatcher(16, this));
		findViewById(R.id.tvSheetFolder).setOnClickListener(new TaggedClickListener(14, this));

		ApiService.get().getTag().compose(new AccountResultCallback(this)).subscribe(new TagsLoadCallback(this));
		ApiService.get().getHotTags(functionId).compose(new AccountResultCallback(this)).subscribe(new HotTagsCallback(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on each resume, including the first one right after onCreate.
		ApiService.get().getSearchHistory(functionId).compose(new AccountResultCallback(this))
				.subscribe(new HistoryLoadCallback(this));
	}
}
