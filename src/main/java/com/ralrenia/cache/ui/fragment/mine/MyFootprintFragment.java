/*
 * Builds the footprint screen from two summary cards and a child fragment of browsed short videos.
 * Each card gets a title and a loader that requests data, turns each item into one text row and
 * passes the rows back through setRows; ListCard and ListPanel decide when their loaders run.
 * Tapping the history card opens BrowseHistoryActivity.
 */
package com.ralrenia.cache.ui.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.Fragment;

import com.ralrenia.cache.R;
import com.ralrenia.cache.base.TaggedClickListener;
import com.ralrenia.cache.bean.*;
import com.ralrenia.cache.ui.fragment.mine.browsevideo.BrowseShortVideoFragment;
import com.ralrenia.cache.ui.page.mine.BrowseHistoryActivity;
import com.ralrenia.cache.utils.AccountResultCallback;

import java.util.*;
import cards.ListCard;
import network.*;
import panels.ListPanel;
import com.ralrenia.cache.ui.page.mine.OnAnswer;
import app.util.UiUtils;

public class MyFootprintFragment extends Fragment {
	public MyFootprintFragment() {
		super(R.layout.fragment_my_footprint);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		UiUtils.onClick(view, R.id.iv_back, new TaggedClickListener(11, this));
		ListCard history = view.findViewById(R.id.card_history);
		history.setTitle(getString(R.string.recent_history));
		history.setOnClickListener(v -> startActivity(new Intent(getActivity(), BrowseHistoryActivity.class)));
		// Only page 1 of the history is fetched, and each row is the title and the time joined by
		// two spaces.
		history.setLoader(() -> ApiService.get().getBrowseHistory(1).compose(new AccountResultCallback(getActivity()))
				.subscribe(OnAnswer.of(getActivity(), false, (ListEntity<CacheMovie> data) -> {
					List<String> rows = new ArrayList<>();
					for (CacheMovie movie : data.getList()) {
						rows.add(movie.getTitle() + "  " + movie.getTime());
					}
					history.setRows(rows);
				})));
		ListPanel folders = view.findViewById(R.id.panel_folders);
		folders.setTitle(getString(R.string.my_folders));
		folders.setLoader(() -> ApiService.get().getSheetFolders().compose(new AccountResultCallback(getActivity()))
				.subscribe(OnAnswer.of(getActivity(), false, (ArrayList<SheetFolder> list) -> {
					List<String> rows = new ArrayList<>();
					for (SheetFolder folder : list) {
						// The folder_row resource is formatted with the title and then the count,
						// so its placeholders must accept those two values in that order.
						rows.add(getString(R.string.folder_row, folder.getTitle(), folder.getCount()));
					}
					folders.setRows(rows);
				})));
		// The child is added only on first creation; after recreation the child manager restores
		// it, and adding it again would give two.
		if (savedInstanceState == null) {
			getChildFragmentManager().beginTransaction().add(R.id.fl_short_video, new BrowseShortVideoFragment()).commit();
		}
	}
}
