/*
 * Shows game categories in a left-hand list and games in a three-column grid, both filled from a
 * single game-list request. Each category carries its own games, and the grid receives all of them
 * joined in category order. Category clicks go to a DispatchingListener, and a game click opens
 * its url in the "/web/game" route. updateSelectedState shows the name of the category at
 * selectedPosition.
 */
package com.ralrenia.cache.ui.page.games;

import android.os.Bundle;
import android.view.*;
import android.widget.TextView;
import androidx.annotation.*;
import androidx.recyclerview.widget.*;
import com.chad.library.adapter.base.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.*;
import com.ralrenia.cache.ui.page.main.DispatchingListener;
import com.ralrenia.cache.utils.AccountResultCallback;
import androidx.fragment.app.Fragment;
import java.util.ArrayList;
import games.GameTypeAdapter;
import com.ralrenia.cache.ui.page.mine.OnAnswer;
import network.*;
import router.RouteNavigator;
import com.ralrenia.cache.ui.page.mine.ListPages;

public class HomeGamesListFragment extends Fragment {
	public GameTypeAdapter leftAdapter;
	public RecyclerView leftRv;
	public GridLayoutManager gridLayoutManager;
	/**
	 * The index of the highlighted category. It starts at 0, and updateSelectedState treats an
	 * index past the end as no selection.
	 */
	public int selectedPosition;
	public BaseQuickAdapter<GameItem, BaseViewHolder> gameAdapter;
	private View root;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		root = inflater.inflate(R.layout.fragment_home_games_list, container, false);
		leftRv = root.findViewById(R.id.rv_left);
		leftRv.setLayoutManager(new LinearLayoutManager(getContext()));
		leftAdapter = new GameTypeAdapter();
		leftAdapter.listener = new DispatchingListener(0, this);
		leftRv.setAdapter(leftAdapter);
		RecyclerView grid = root.findViewById(R.id.rv_games);
		gridLayoutManager = new GridLayoutManager(getContext(), 3);
		grid.setLayoutManager(gridLayoutManager);
		gameAdapter = ListPages.rows(R.layout.item_game, (BaseViewHolder helper, GameItem item) -> helper.setText(R.id.tv_name, item.getName()));
		gameAdapter.setOnItemClickListener((adapter, view, position) -> {
			GameItem game = gameAdapter.getItem(position);
			RouteNavigator.navigate("/web/game", "url", game.getUrl(), "title", game.getName());
		});
		grid.setAdapter(gameAdapter);
		ApiService.get().getGameList().compose(new AccountResultCallback(requireActivity())).subscribe(OnAnswer.of(getActivity(), false, (ArrayList<GamesBean> types) -> {
			// Flattens every category's games in order. For example, categories holding 2 and 3
			// games give a grid of 5 games.
			ArrayList<GameItem> games = new ArrayList<>();
			for (GamesBean type : types) {
				games.addAll(type.getGames());
			}
			leftAdapter.setNewData(types);
			gameAdapter.setNewData(games);
			// Runs after both adapters are filled, so the category title matches the new data.
			updateSelectedState();
		}));
		return root;
	}

	public void updateSelectedState() {
		// An out-of-range index, which includes any index while the list is empty, shows an empty
		// title instead of failing.
		GamesBean type = selectedPosition < leftAdapter.getDataCount() ? leftAdapter.getItem(selectedPosition) : null;
		((TextView) root.findViewById(R.id.tv_category)).setText(type == null ? "" : type.getName());
	}
}
