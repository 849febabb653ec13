package com.ralrenia.cache.ui.fragment.found;

import android.os.Bundle;
import android.view.*;
import androidx.annotation.*;
import androidx.recyclerview.widget.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.adapter.MineAdapter;
import com.ralrenia.cache.base.BaseImmersiveFragment;
import com.ralrenia.cache.bean.MineBean;

import java.util.*;
import router.RouteNavigator;

/** The activities tab: entries to deals, points, producers, classify, the game wallet and sharing. */
public class FoundFragment extends BaseImmersiveFragment {
	public MineAdapter adapter;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_found, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		List<MineBean> items = new ArrayList<>();
		items.add(new MineBean(0, getString(R.string.found_deals), R.drawable.icon_mine_menu, "/deal/juhuasuan", false));
		items.add(new MineBean(0, getString(R.string.mine_integral), R.drawable.icon_mine_menu, "/my/integral", true));
		items.add(new MineBean(0, getString(R.string.found_producers), R.drawable.icon_mine_menu, "/producer/producerList", false));
		items.add(new MineBean(0, getString(R.string.found_classify), R.drawable.icon_mine_menu, "/main/classify", false));
		items.add(new MineBean(1, getString(R.string.found_game_wallet), R.drawable.icon_mine_menu, "/game/gameWallet", true));
		items.add(new MineBean(0, getString(R.string.mine_share), R.drawable.icon_mine_menu, "/my/myShare", true));
		adapter = new MineAdapter(items);
		RecyclerView rv = view.findViewById(R.id.rv_found);
		rv.setLayoutManager(new LinearLayoutManager(getContext()));
		adapter.bindToRecyclerView(rv);
		adapter.setOnItemClickListener((a, v, position) -> RouteNavigator.handleMineItemClick(adapter.getItem(position), this));
	}
}
