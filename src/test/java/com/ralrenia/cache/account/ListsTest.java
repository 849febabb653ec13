package com.ralrenia.cache.account;

import static org.junit.Assert.*;
import static com.ralrenia.cache.R.id.*;
import android.app.*;
import android.content.*;
import android.widget.*;
import com.ralrenia.cache.ui.fragment.*;
import com.ralrenia.cache.ui.page.integral.IntegralActivity;
import com.ralrenia.cache.ui.page.main.MovieCacheActivity;
import com.ralrenia.cache.ui.page.mine.*;
import com.ralrenia.cache.ui.page.shortVideo.ShortVideoHomeActivity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import app.data.DownloadTasks;
import network.ApiService;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** Notices and messages, points and welfare, footprint, history, collect folders, local video, short-video home. */
public class ListsTest extends Acc {
	@Test
	public void noticesAndMessages() throws Exception {
		login();
		var n = open(NoticeActivity.class);
		var f = n.getSupportFragmentManager().getFragments();
		var nf = (NoticeFragment) f.get(0);
		pull(nf.getView().findViewById(refreshLayout), true);
		assertEquals(2, nf.page);
		pull(nf.getView().findViewById(refreshLayout), false);
		assertEquals(1, nf.page);
		item(nf.getView().findViewById(recyclerView), 0);
		assertEquals(NoticeWebViewActivity.class, next(n).getClass());
		var m = (MessageFragment) f.get(1);
		item(m.getView().findViewById(recyclerView), 0);
		assertTrue(m.adapter.getItem(0).isRead() && txt().contains("感谢注册"));
		assertFalse(tap(tv_message_close).isShowing());
		row(m.getView().findViewById(recyclerView), 1).performLongClick();
		assertFalse(tap(tv_options_cancel).isShowing());
	}

	@Test
	public void integralExchangeRecordsWelfare() throws Exception {
		login();
		var i = open(IntegralActivity.class);
		item(i.findViewById(rv_type), 0);
		assertEquals(1, i.recordAdapter.getData().size());
		item(i.findViewById(rv_type), 0);
		assertEquals(3, i.recordAdapter.getData().size());
		item(i.findViewById(rv_goods), 0);
		tap(tv_add);
		assertTrue(txt().contains("200"));
		tap(btn_confirm);
		assertTrue(text(i).contains("300"));
		item(i.findViewById(rv_goods), 0);
		assertFalse(tap(btn_cancel).isShowing());
		click(i, tv_exchange_center);
		var e = next(i);
		assertTrue(text(e).contains("x2"));
		click(e, iv_back);
		assertTrue(e.isFinishing());
		click(i, tv_welfare);
		var w = next(i);
		click(w, tv_date);
		var p = (DatePickerDialog) dlg();
		p.updateDate(2024, 4, 6);
		p.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(text(w).contains("观看影片"));
	}

	@Test
	@Config(qualifiers = "h1500dp")
	public void footprint() throws Exception {
		login();
		var f = open(FootprintActivity.class);
		click(f, tv_card_refresh);
		f.findViewById(panel_folders).findViewById(tv_card_refresh).performClick();
		idle();
		assertTrue(text(f).contains("经典") && text(f).contains("海边日落"));
		item(f.findViewById(fl_short_video).findViewById(recyclerView), 0);
		assertEquals(1, f.getSupportFragmentManager().getBackStackEntryCount());
		click(f, iv_back);
		assertTrue(f.isFinishing());
	}

	@Test
	public void historyEditSelectAllDelete() throws Exception {
		login();
		var h = open(BrowseHistoryActivity.class);
		item(h.findViewById(recyclerView), 0);
		assertEquals("3", next(h).getIntent().getStringExtra("movieId"));
		pull(h.findViewById(refreshLayout), true);
		assertEquals(2, h.page);
		click(h, tv_edit);
		click(h, tv_delete);
		assertNotNull(toast());
		item(h.findViewById(recyclerView), 0);
		assertTrue(h.adapter.getItem(0).isSelected());
		click(h, favor_all_t);
		assertEquals("取消全选", ((TextView) h.findViewById(favor_all_t)).getText());
		click(h, tv_delete);
		tap(tv_dialog_confirm);
		assertEquals(0, ApiService.get().getBrowseHistory(1).blockingFirst().getData().getList().size());
	}

	@Test
	public void foldersCreateEditOpenCollect() throws Exception {
		login();
		var f = open(MySheetFolderActivity.class);
		click(f, tv_add);
		tap(tv_new_folder);
		var d = dlg();
		((TextView) d.findViewById(et_folder_title)).setText("a");
		slow();
		tap(tv_confirm);
		assertNotNull(toast());
		((TextView) d.findViewById(et_folder_title)).setText("新片");
		slow();
		tap(tv_confirm);
		assertEquals(3, f.folderAdapter.getData().size());
		click(f, iv_refresh);
		slow();
		item(f.findViewById(recyclerView), 0);
		var m = next(f);
		assertTrue(text(m).contains("深海"));
		click(m, iv_refresh);
		click(m, iv_more);
		assertFalse(tap(tv_action_refresh).isShowing());
		click(f, tv_edit);
		for (int i = 0; i < 3; i++) {
			slow();
			item(f.findViewById(recyclerView), i);
		}
		assertTrue(((CheckBox) f.findViewById(rbAll)).isChecked());
		var v = open(MySheetFolderActivityV2.class);
		click(v, tv_delete);
		assertNotNull(toast());
		click(v, tv_edit);
		item(v.findViewById(recyclerView), 2);
		click(v, tv_delete);
		tap(tv_dialog_confirm);
		assertEquals(2, ApiService.get().getSheetFolders().blockingFirst().getData().size());
		pull(v.findViewById(refreshLayout), false);
	}

	@Test
	public void localVideoAndShortVideoHome() throws Exception {
		DownloadTasks.add("9", "http://127.0.0.1/v.mp4", "本地片", "", "01:00", 1);
		var c = open(MovieCacheActivity.class, new Intent().putExtra("tab", 2));
		item(c.findViewById(recyclerView), 0);
		var p = (LocalVideoPlayActivity) next(c);
		p.videoPlayer.getFullscreenButton().performClick();
		assertTrue(GSYVideoManager.backFromWindowFull(p));
		var s = open(ShortVideoHomeActivity.class, new Intent().putExtra("user_id", "u1"));
		assertNotNull(next(s));
		login();
		s = open(ShortVideoHomeActivity.class, new Intent().putExtra("user_id", "u1"));
		assertTrue(text(s).contains("旅行小王") && text(s).contains("雪山徒步"));
		s.page = 3;
		pull(s.findViewById(refreshLayout), false);
		assertEquals(1, s.page);
	}
}
