/*
 * Profile page for one short video user, opened with a "user_id" extra. It loads that user's
 * videos into a three-column grid with pull-to-refresh and load-more. Tapping a tile opens
 * `ShortVideoFragment` with a copy of the loaded list and the tapped position, so playback starts
 * at that video. `showHome` fills the nickname and the stats line.
 */
package com.ralrenia.cache.ui.page.shortVideo;

import android.os.Bundle;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.*;
import com.ralrenia.cache.ui.page.main.*;
import com.ralrenia.cache.ui.page.mine.ListPages;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import java.util.ArrayList;
import kotlin.Pair;
import navigation.FragmentLauncher;
import network.*;
import com.ralrenia.cache.ui.fragment.PagedListFragment;
import com.ralrenia.cache.ui.fragment.mine.browsevideo.BrowseShortVideoFragment;
@Route(path = "/shortVideo/home")
public class ShortVideoHomeActivity extends BaseActivity {
	public int page = 1;
	/**
	 * User id from the intent, used for every `getUserVideos` call.
	 */
	public String currentId;
	private SmartRefreshLayout refreshLayout;
	private final BaseQuickAdapter<ShortVideoBean, BaseViewHolder> adapter = BrowseShortVideoFragment.gridAdapter();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_short_video_home);
		currentId = getIntent().getStringExtra("user_id");
		// The same profile listener serves taps on the nickname and the first load in `onCreate`.
		ActionClickListener profile = new ActionClickListener(5, this);
		onClick(R.id.tv_nick, profile);
		ListPages.bind(findViewById(R.id.recyclerView), 3, adapter);
		adapter.setOnItemClickListener((a, view, position) -> FragmentLauncher.launch(this, new ShortVideoFragment(),
				new Pair<>("data", new VideoLocalBean(position, new ArrayList<>(adapter.getData()))), view));
		refreshLayout = findViewById(R.id.refreshLayout);
		refreshLayout.setOnRefreshListener(new DispatchingListener(2, this));
		refreshLayout.setOnLoadMoreListener(layout -> {
			page++;
			loadData();
		});
		// Called with a null view to trigger the profile action once at start, without a real tap.
		profile.onClick(null);
		loadData();
	}

	public void showHome(ShortVideoHome home) {
		setText(R.id.tv_nick, home.getNick_name());
		// Fills the info string with the video count and the fan count, in that order.
		setText(R.id.tv_info, getString(R.string.short_video_home_info, home.getVideo_num(), home.getFans()));
	}

	public void loadData() {
		// Passes the current page so the shared loader can choose between replacing and appending.
		PagedListFragment.load(this, ShortVideoService.get().getUserVideos(currentId, page), adapter, refreshLayout, page);
	}
}
