/*
 * Exercises the tag and search flows: from the home screen into classify and the tag picker, then
 * the function screen with search, history and its tag dialog. The first test selects tags,
 * commits them and checks the result list across load-more and refresh. It then collapses and
 * resets groups and closes both screens. The second test searches, rejects an empty query, picks a
 * hot tag and a company from the search screen, and reuses the history. It also drives the tag
 * dialog, and checks that the folder entry asks for login until the user logs in.
 */
package com.ralrenia.cache.content;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.EditText;
import androidx.fragment.app.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.ui.page.main.*;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Tags, classify, the function screen with its tag dialog, search and the tag movie lists. */
public class TagsTest extends Content {
	@Test
	public void classifyOpensTagsWhoseCommitShowsTheirMovies() throws Exception {
		Activity main = open(MainActivity.class);
		click(main, R.id.tv_home_classify);
		Activity classify = next(main);
		// The classify screen opens with its heading, the tag tab, and the first genres in order.
		assertTrue(text(classify).startsWith("分类 | 标签 | 剧情 | 喜剧"));
		tap(classify, "迷雾之城");
		assertTrue(text(next(classify)).contains("90分钟"));
		click(classify, R.id.btnAction);
		Activity tags = next(classify);
		// Commit stays unclickable until at least one tag is chosen.
		assertFalse(tags.findViewById(R.id.btnCommit).isClickable());
		tap(tags, "爱情");
		click(tags, R.id.btnCommit);
		// With one tag the result heading is that tag alone, followed by the first matching movie.
		assertTrue(text(next(tags)).startsWith("爱情 | 春日物语"));
		tap(tags, "清新");
		// The group header counts its chosen tags, here one after picking a single tag.
		assertTrue(text(tags).contains("题材 | 已选1"));
		tap(tags, "剧情");
		tap(tags, "喜剧");
		click(tags, R.id.btnCommit);
		TagFilterActivity result = (TagFilterActivity) next(tags);
		// With several tags chosen the heading shows the first one with an "and more tags" suffix.
		assertTrue(text(result).startsWith("爱情 等标签 | 春日物语"));
		SmartRefreshLayout refresh = result.findViewById(R.id.mRefresh);
		refresh.autoLoadMore();
		advance(3);
		// Load-more adds a page, bringing the list to 16; refresh then drops back to the first
		// page of 12.
		assertEquals(16, result.adapter.getData().size());
		refresh.autoRefresh();
		advance(3);
		assertEquals(12, result.adapter.getData().size());
		// Tapping a group header collapses it, hiding its tags; a second tap expands it again.
		tap(tags, "风格");
		assertFalse(text(tags).contains("写实"));
		tap(tags, "风格");
		assertTrue(text(tags).contains("写实"));
		// Reset clears every group, so no header shows a chosen count.
		click(tags, R.id.btnReset);
		assertFalse(text(tags).contains("已选"));
		click(tags, R.id.btnFinish);
		click(classify, R.id.btnBack);
		assertTrue(tags.isFinishing() && classify.isFinishing());
	}

	@Test
	public void functionSearchesKeepsHistoryAndFiltersByTag() throws Exception {
		Activity main = open(MainActivity.class);
		click(main, R.id.tv_home_search);
		Activity fn = next(main);
		((EditText) fn.findViewById(R.id.etSearch)).setText("春日");
		click(fn, R.id.btnSearch);
		Activity search = next(fn);
		assertTrue(text(search).contains("春日物语"));
		tap(search, "春日物语");
		assertTrue(text(next(search)).contains("88分钟"));
		((EditText) search.findViewById(R.id.etSearch)).setText("");
		click(search, R.id.btnSearch);
		assertEquals(search.getString(R.string.search_empty), ShadowToast.getTextOfLatestToast());
		// The search screen is opened on its own here; tapping a hot tag puts it first in the
		// screen's text.
		Activity hot = open(com.ralrenia.cache.ui.page.search.SearchActivity.class);
		tap(hot, "写实");
		assertTrue(text(hot).startsWith("写实 | "));
		((EditText) hot.findViewById(R.id.etSearch)).setText("星光");
		click(hot, R.id.btnSearch);
		tap(hot, "星光影业");
		assertTrue(text(next(hot)).startsWith("星光影业 | 210人"));
		// A new function screen lists the earlier query in its history, and tapping it runs that
		// search again.
		var again = open(FunctionActivity.class);
		assertTrue(text(again).contains("春日"));
		tap(again, "春日");
		assertTrue(text(next(again)).contains("春日物语"));
		tap(again, "清新");
		assertTrue(text(next(again)).startsWith("清新 | 搜索"));
		click(again, R.id.tvTagFilter);
		// The tag dialog is the first fragment in the manager once it has been opened.
		Fragment dialog = again.getSupportFragmentManager().getFragments().get(0);
		// Deselects the prechosen tag, resets, then picks a single tag, so the result shows only
		// that tag.
		tap(dialog.getView(), "清新");
		tap(dialog.getView(), "重置");
		tap(dialog.getView(), "爱情");
		dialog.getView().findViewById(R.id.btnCommit).performClick();
		idle();
		assertTrue(text(next(again)).startsWith("爱情 | 春日物语"));
		click(again, R.id.tvTagFilter);
		dialog = again.getSupportFragmentManager().getFragments().get(0);
		// Finish closes the dialog without opening a result screen.
		dialog.getView().findViewById(R.id.btnFinish).performClick();
		idle();
		assertFalse(dialog.isAdded());
		// The folder entry opens login while logged out and the folder screen after login.
		click(again, R.id.tvSheetFolder);
		assertEquals("LoginActivity", next(again).getClass().getSimpleName());
		login();
		click(again, R.id.tvSheetFolder);
		assertEquals("MySheetFolderActivity", next(again).getClass().getSimpleName());
	}
}
