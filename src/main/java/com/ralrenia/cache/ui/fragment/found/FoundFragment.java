/*
 * Shows the discover menu as a fixed list of six entries, each built by MineFragment.entry from a
 * number, a string resource, a route and a flag. A tap hands the entry and this fragment to
 * RouteNavigator.handleMineItemClick.
 */
package com.ralrenia.cache.ui.fragment.found;

import android.os.Bundle;
import android.view.View;
import com.ralrenia.cache.R;
import com.ralrenia.cache.adapter.MineAdapter;
import com.ralrenia.cache.base.BaseImmersiveFragment;
import com.ralrenia.cache.ui.fragment.MineFragment;

import java.util.Arrays;
import router.RouteNavigator;
import com.ralrenia.cache.ui.page.mine.ListPages;

public class FoundFragment extends BaseImmersiveFragment {
	public MineAdapter adapter;

	public FoundFragment() {
		layoutId = R.layout.fragment_found;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The order here is the order shown on screen; the /game/gameWallet entry is the only one
		// built with 1 as its second argument.
		adapter = new MineAdapter(Arrays.asList(MineFragment.entry(this, 0, R.string.found_deals, "/deal/juhuasuan", false),
				MineFragment.entry(this, 0, R.string.mine_integral, "/my/integral", true),
				MineFragment.entry(this, 0, R.string.found_producers, "/producer/producerList", false),
				MineFragment.entry(this, 0, R.string.found_classify, "/main/classify", false),
				MineFragment.entry(this, 1, R.string.found_game_wallet, "/game/gameWallet", true),
				MineFragment.entry(this, 0, R.string.mine_share, "/my/myShare", true)));
		ListPages.bind(view.findViewById(R.id.rv_found), 1, adapter);
		adapter.setOnItemClickListener((a, v, position) -> RouteNavigator.handleMineItemClick(adapter.getItem(position), this));
	}
}
