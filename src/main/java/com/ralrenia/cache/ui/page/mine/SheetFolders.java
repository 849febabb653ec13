/*
 * Network helpers for the folder list screen. load replaces the adapter's data with the returned
 * folders, treating null as empty, then runs done. deleteChecked sends the checked folders' ids as
 * one comma-joined string. Both run done from an OnAnswer success callback only, so callers put
 * success-only steps there.
 */
package com.ralrenia.cache.ui.page.mine;

import android.app.Activity;
import android.text.TextUtils;
import com.ralrenia.cache.adapter.SheetFolderAdapter;
import com.ralrenia.cache.bean.SheetFolder;
import com.ralrenia.cache.utils.AccountResultCallback;
import java.util.*;
import network.*;
public final class SheetFolders {
	private SheetFolders() {
	}

	public static void load(Activity activity, SheetFolderAdapter adapter, Runnable done) {
		ApiService.get().getSheetFolders().compose(new AccountResultCallback(activity)).subscribe(OnAnswer.of(activity, false, (ArrayList<SheetFolder> list) -> {
			adapter.setNewData(list == null ? new ArrayList<>() : list);
			done.run();
		}));
	}

	public static void deleteChecked(Activity activity, SheetFolderAdapter adapter, Runnable done) {
		// Ids are collected in list order, so checked folders 4 and 9 are sent as "4,9".
		List<String> ids = new ArrayList<>();
		for (SheetFolder folder : adapter.getData()) {
			if (folder.isCheck()) {
				ids.add(folder.getId());
			}
		}
		ApiService.get().deleteSheetFolders(TextUtils.join(",", ids)).compose(new AccountResultCallback(activity)).subscribe(OnAnswer.of(activity, true, (Object o) -> done.run()));
	}
}
