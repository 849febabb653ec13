/*
 * Searches movies and products from one query box and shows hot tags until a search runs. The
 * optional function id and name from the intent scope the hot-tag request and the movie search.
 * Every search, whether typed, from a tapped tag or from the keyword extra, goes through search.
 * search rejects empty text, hides the keyboard and the tags, shows the results area and passes
 * the text to both fragments. The fragments are created with the activity, so search can reach
 * them before the pager has shown them.
 */
package com.ralrenia.cache.ui.page.search;

import android.content.*;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.ralrenia.cache.R;
import com.ralrenia.cache.adapter.SearchTagAdapter;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.*;
import com.ralrenia.cache.utils.*;
import java.util.*;
import app.ui.FragmentTabAdapter;
import app.ui.callback.ItemClickDispatcher;
import network.*;
@Route(path = "/search/search")
public class SearchActivity extends BaseActivity {
	/**
	 * Set to an empty string rather than null when the extra is missing or empty, so the tag
	 * request and movie search always get a non-null id.
	 */
	public String functionId = "";
	public String functionName = "";
	public final SearchMovieFragment movieFragment = new SearchMovieFragment();
	public final SearchProductFragment productFragment = new SearchProductFragment();
	private EditText etSearch;

	/**
	 * Starts the screen; a non-empty keyword is searched right after setup.
	 */
	public static void start(Context context, String keyword, String functionId, String functionName) {
		Intent intent = new Intent(context, SearchActivity.class).putExtra("keyword", keyword)
				.putExtra("functionId", functionId).putExtra("functionName", functionName);
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_search);
		functionId = TextUtils.isEmpty(getIntent().getStringExtra("functionId")) ? "" : getIntent().getStringExtra("functionId");
		functionName = TextUtils.isEmpty(getIntent().getStringExtra("functionName")) ? "" : getIntent().getStringExtra("functionName");
		etSearch = findViewById(R.id.etSearch);
		// Only the keyboard's search action is consumed; returning false leaves other actions to
		// their default handling.
		etSearch.setOnEditorActionListener((v, actionId, event) -> {
			if (actionId == EditorInfo.IME_ACTION_SEARCH) {
				search(etSearch.getText().toString().trim(), true);
				return true;
			}
			return false;
		});
		findViewById(R.id.btnSearch).setOnClickListener(v -> search(etSearch.getText().toString().trim(), true));
		findViewById(R.id.btnBack).setOnClickListener(v -> finish());

		ViewPager viewPager = findViewById(R.id.viewPager);
		// A limit of 2 with only two pages keeps both fragments alive, so the hidden tab keeps its
		// results.
		viewPager.setOffscreenPageLimit(2);
		// Tab titles are Chinese literals for films and vendors, listed in the same order as the
		// fragments.
		viewPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(),
				Arrays.asList(movieFragment, productFragment), Arrays.asList("影片", "厂商")));
		((SlidingTabLayout) findViewById(R.id.tabLayout)).setViewPager(viewPager);

		ApiService.get().getHotTags(functionId).compose(new AccountResultCallback(this))
				.subscribe(new ActivityObserver<ListEntity<VideoTag>>(this, false) {
					@Override
					public void onHandleSuccess(ListEntity<VideoTag> data) {
						// A null response or an empty tag list hides the whole tag area instead of
						// showing an empty list.
						List<VideoTag> tags = data == null ? null : data.getList();
						if (tags == null || tags.isEmpty()) {
							findViewById(R.id.llTags).setVisibility(View.GONE);
							return;
						}
						RecyclerView rvTags = findViewById(R.id.rvSearchTags);
						// The flexbox layout wraps tags onto new lines as their widths fill each
						// row.
						rvTags.setLayoutManager(new FlexboxLayoutManager(SearchActivity.this));
						SearchTagAdapter tagAdapter = new SearchTagAdapter(tags);
						tagAdapter.bindToRecyclerView(rvTags);
						tagAdapter.setOnItemClickListener(new ItemClickDispatcher(tags, SearchActivity.this, 3));
					}
				});

		// Runs after all views are set up because search uses etSearch and the fragments. If the
		// tag response arrives later, a non-empty list is bound without making the hidden tag area
		// visible again.
		String keyword = getIntent().getStringExtra("keyword");
		if (!TextUtils.isEmpty(keyword)) {
			search(keyword, false);
		}
	}

	/**
	 * byUser says whether the text came from the box itself. Only other sources copy the text into
	 * the box and move the cursor to its end; for example, "abc" puts the cursor at 3.
	 */
	public void search(String text, boolean byUser) {
		if (TextUtils.isEmpty(text)) {
			ToastUtils.show(this, getString(R.string.search_empty));
			return;
		}
		if (!byUser) {
			etSearch.setText(text);
			etSearch.setSelection(text.length());
		}
		KeyboardUtils.hideSoftInput(this);
		findViewById(R.id.llTags).setVisibility(View.GONE);
		findViewById(R.id.llResult).setVisibility(View.VISIBLE);
		movieFragment.search(text, functionId);
		// The product search gets the text alone, while the movie search also gets functionId.
		productFragment.search(text);
	}
}
