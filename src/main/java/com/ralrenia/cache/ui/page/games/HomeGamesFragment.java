/*
 * Inflates the games home panel, wires its register, bet-record and server links to listeners that
 * take numeric codes, and nests HomeGamesListFragment in fl_games_list.
 */
package com.ralrenia.cache.ui.page.games;

import android.os.Bundle;
import android.view.*;
import androidx.annotation.*;
import androidx.fragment.app.Fragment;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.TaggedClickListener;
import app.dialogs.ClickDispatcher;
import app.ui.RouteClickListener;
import app.util.UiUtils;

public class HomeGamesFragment extends Fragment {
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_home_games, container, false);
		UiUtils.onClick(root, R.id.tv_register, new TaggedClickListener(13, this));
		UiUtils.onClick(root, R.id.tv_bet_record, new ClickDispatcher(20, this));
		UiUtils.onClick(root, R.id.tv_server, new RouteClickListener(7));
		// Added only on a first creation, because the child fragment manager restores the list
		// fragment itself after recreation.
		if (savedInstanceState == null) {
			getChildFragmentManager().beginTransaction().replace(R.id.fl_games_list, new HomeGamesListFragment()).commit();
		}
		return root;
	}
}
