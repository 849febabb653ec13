/*
 * End-to-end scenarios on the movie, producer and comment screens, each run against StubServer.
 * Results are checked through visible text, view state, dialogs, toasts and the next started
 * activity. The label-based tap from Content reaches rows and links without ids, and next()
 * follows the navigation each click triggers.
 */
package com.ralrenia.cache.content;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.*;
import android.view.*;
import android.view.inputmethod.EditorInfo;
import androidx.fragment.app.*;
import app.dialogs.CommentDetailDialog;
import com.blankj.utilcode.util.ClipboardUtils;
import com.ralrenia.cache.ui.fragment.VideoDetailFragment;
import com.ralrenia.cache.ui.page.main.*;
import com.ralrenia.cache.R;
import org.junit.Test;
import com.ralrenia.cache.PlayerApplication;
import static org.robolectric.Shadows.shadowOf;
import stubserver.StubServer;
import org.robolectric.shadows.*;

/** Movies: buy, comments and replies, download; producers: detail, subscribe, list by area. */
public class MoviesTest extends Content {
	@Test
	public void movieBuysThenDownloadsAndOpensItsProducer() throws Exception {
		// With the server stopped, the detail screen shows its error panel. After restarting and
		// signing in, retry reloads it.
		StubServer.stop();
		Activity movie = open(MoviesDetailActivity.class, new Intent().putExtra("movieId", "m1"));
		assertEquals(View.VISIBLE, movie.findViewById(R.id.ll_error).getVisibility());
		StubServer.start();
		login();
		click(movie, R.id.tv_retry);
		assertTrue(text(movie).contains("购买后观看完整影片 | 简介 | 详情 | 雨夜来信 | 96分钟 | 星光影业"));
		// m3 is opened now and used only at the end for its tv_bt_buy purchase.
		Activity m3 = open(MoviesDetailActivity.class, new Intent().putExtra("movieId", "m3"));
		click(movie, R.id.tv_buy);
		// Confirming the purchase hides tv_buy, and the next dialog's confirm opens the cache
		// screen.
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
		idle();
		assertEquals(View.GONE, movie.findViewById(R.id.tv_buy).getVisibility());
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
		Activity cache = next(movie);
		click(cache, R.id.iv_download);
		// Negative closes the download prompt and keeps the button enabled. Checking the prompt's
		// box and pressing positive downloads m1, after which a further click shows no prompt.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertTrue(cache.findViewById(R.id.iv_download).isEnabled());
		click(cache, R.id.iv_download);
		((android.widget.CheckBox) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setChecked(true);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(app.data.DownloadTasks.isDownloaded("m1"));
		click(cache, R.id.iv_download);
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		Fragment done = open(MovieCacheActivity.class).getSupportFragmentManager().getFragments().get(0);
		// Deleting from the first tab of MovieCacheActivity reports download_deleted.
		done.getView().findViewById(R.id.iv_download).performClick();
		idle();
		assertEquals(cache.getString(R.string.download_deleted), ShadowToast.getTextOfLatestToast());
		// again is loaded before the like, and its own like click is answered with a toast. A
		// freshly opened screen shows the updated count.
		Activity again = open(MoviesDetailActivity.class, new Intent().putExtra("movieId", "m1"));
		click(movie, R.id.like_button);
		assertTrue(text(open(MoviesDetailActivity.class, new Intent().putExtra("movieId", "m1"))).contains("喜剧 | 54 | 猜你喜欢"));
		click(again, R.id.like_button);
		assertEquals("已经赞过了", ShadowToast.getTextOfLatestToast());
		ViewGroup likes = movie.findViewById(R.id.rv_like);
		// Play hides the row's play icon, and a tap on the player brings it back.
		likes.getChildAt(0).findViewById(R.id.iv_play).performClick();
		assertEquals(View.GONE, likes.getChildAt(0).findViewById(R.id.iv_play).getVisibility());
		likes.getChildAt(0).findViewById(R.id.video_player).performClick();
		idle();
		assertEquals(View.VISIBLE, likes.getChildAt(0).findViewById(R.id.iv_play).getVisibility());
		tap(movie, "喜剧");
		assertTrue(text(next(movie)).startsWith("喜剧 | "));
		// Tapping the release name copies its link to the clipboard.
		tap(movie, "雨夜来信.720p");
		assertEquals("magnet:?xt=urn:btih:m1b", ClipboardUtils.getText().toString());
		tap(movie, "春日物语");
		assertTrue(text(next(movie)).contains("春日物语 | 88分钟"));
		click(movie, R.id.tv_product);
		Activity product = next(movie);
		// The producer screen hides mTitle and starts with the producer header.
		assertNotEquals(View.VISIBLE, product.findViewById(R.id.mTitle).getVisibility());
		assertTrue(text(product).startsWith("星光影业 | 210人订阅 · 35部影片 · 日本"));
		tap(product, "旧时光");
		assertTrue(text(next(product)).contains("旧时光 | 90分钟"));
		click(product, R.id.tv_follow);
		assertTrue(text(product).contains("已订阅"));
		click(product, R.id.tv_intro);
		// The intro sheet is the fragment tagged productInfo, and its close button removes it.
		Fragment sheet = ((FragmentActivity) product).getSupportFragmentManager().findFragmentByTag("productInfo");
		assertTrue(text(sheet.getView()).contains("老牌厂商"));
		sheet.getView().findViewById(R.id.btnPopClose).performClick();
		idle();
		assertFalse(sheet.isAdded());
		// tv_all opens the tabbed list, whose tab titles lead its text.
		click(product, R.id.tv_all);
		Activity tabs = next(product);
		assertTrue(text(tabs).startsWith("星光影业 | 最新 | 最热 | 最后一班车") && text(tabs).contains("Data | 雨夜来信"));
		tap(tabs, "最后一班车");
		assertTrue(text(next(tabs)).contains("最后一班车 | 90分钟"));
		click(movie, R.id.iv_back);
		assertTrue(movie.isFinishing());
		// On m3 the purchase is confirmed and the follow-up dialog cancelled, leaving tv_bt_buy
		// gone.
		click(m3, R.id.tv_bt_buy);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
		idle();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
		idle();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(View.GONE, m3.findViewById(R.id.tv_bt_buy).getVisibility());
	}

	@Test
	public void commentOpensItsDetailDialog() throws Exception {
		login();
		FragmentActivity movie = open(MoviesDetailActivity.class, new Intent().putExtra("movieId", "m1"));
		// Main-thread Rx work moves back onto the main looper. It then runs only when idle() or
		// advance() drains the queue, instead of inline.
		io.reactivex.android.plugins.RxAndroidPlugins.setMainThreadSchedulerHandler(s -> io.reactivex.android.schedulers.AndroidSchedulers.from(android.os.Looper.getMainLooper()));
		tap(movie, "结尾太意外了");
		idle();
		Fragment detail = movie.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof VideoDetailFragment).findFirst().get();
		// The detail dialog lives in VideoDetailFragment's child fragment manager under the tag
		// commentDetail.
		CommentDetailDialog dialog = (CommentDetailDialog) detail.getChildFragmentManager().findFragmentByTag("commentDetail");
		assertTrue(dialog.getDialog().isShowing());
		assertEquals(2, dialog.commentAdapter.getData().size());
		dialog.likeButton.performClick();
		idle();
		assertEquals("13", dialog.likeCountView.getText().toString());
		// Tapping reply puts the author's name into the input hint. The done action then sends the
		// reply, taking the list from 2 to 3 items.
		tap(dialog.getView(), "回复");
		assertEquals("回复  阿青", dialog.replyInput.getHint().toString());
		dialog.replyInput.setText("同感");
		dialog.replyInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
		idle();
		assertEquals(3, dialog.commentAdapter.getData().size());
		// Liking the first reply raises its up_num to 4.
		dialog.commentList.findViewById(R.id.iv_comment_zan).performClick();
		idle();
		assertEquals(4, dialog.commentAdapter.getItem(0).getUp_num());
		// Eight more replies plus autoLoadMore give 3 + 8 = 11 items, and advance(3) lets the
		// delayed load run.
		for (int i = 0; i < 8; i++) {
			dialog.replyInput.setText("同感");
			dialog.replyInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
			idle();
		}
		dialog.refreshLayout.autoLoadMore();
		advance(3);
		assertEquals(11, dialog.commentAdapter.getData().size());
		// While signed out, touching the input starts LoginActivity.
		PlayerApplication.instance.logout();
		dialog.replyInput.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		assertEquals("LoginActivity", next(movie).getClass().getSimpleName());
		dialog.getDialog().findViewById(R.id.image_dialog_detail_close).performClick();
		idle();
		assertFalse(dialog.isAdded());
	}

	@Test
	public void producerListFiltersByArea() throws Exception {
		login();
		Activity main = open(MainActivity.class);
		click(main, R.id.tv_home_producer);
		Activity list = next(main);
		assertTrue(text(list).contains("星光影业 | 21"));
		click(list, R.id.tv_area);
		// The area dialog is searched for the label, which filters the list to that area's
		// producers.
		tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "韩国");
		assertTrue(text(list).contains("蓝海传媒") && !text(list).contains("星光影业"));
		assertTrue(text(list).contains("热门推荐 | 更多 | 雨夜来信"));
		// Scrolling to position 6 lays out that row, since tap only sees views that exist.
		View sub = ((FragmentActivity) list).getSupportFragmentManager().getFragments().get(1).getView();
		((androidx.recyclerview.widget.RecyclerView) sub.findViewById(R.id.recyclerView)).scrollToPosition(6);
		idle();
		tap(sub, "回声");
		assertTrue(text(next(list)).contains("回声 | 90分钟"));
		// Tapping a subscribed badge flips it back to the subscribe label. The next tap swaps the
		// hot list.
		tap(list, "已订阅");
		assertTrue(text(list).contains("+ 订阅"));
		tap(list, "换一换");
		assertTrue(text(list).contains("热门推荐 | 更多 | 午后咖啡"));
		tap(list, "更多");
		Activity more = next(list);
		((com.scwang.smart.refresh.layout.SmartRefreshLayout) more.findViewById(R.id.refreshLayout)).autoLoadMore();
		advance(3);
		// After advance(3) the load-more has run, leaving 21 rows in the full list.
		assertEquals(21, ((androidx.recyclerview.widget.RecyclerView) more.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
		tap(more, "旧时光");
		assertTrue(text(next(more)).contains("旧时光 | 90分钟"));
	}
}
