package com.ralrenia.cache.content;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.*;
import androidx.fragment.app.*;
import app.dialogs.CommentDetailDialog;
import com.blankj.utilcode.util.ClipboardUtils;
import com.ralrenia.cache.ui.fragment.VideoDetailFragment;
import com.ralrenia.cache.ui.page.main.*;
import com.womomoav.bgaeqbdpbusftbucqejuazbfuekgrfeaifcif.R;
import org.junit.Test;
import org.robolectric.shadows.*;

/** Movies: buy, comments and replies, download; producers: detail, subscribe, list by area. */
public class MoviesTest extends Content {
	@Test
	public void movieBuysThenDownloadsAndOpensItsProducer() throws Exception {
		login();
		Activity movie = open(MoviesDetailActivity.class, new Intent().putExtra("movieId", "m1"));
		assertTrue(text(movie).contains("购买后观看完整影片 | 简介 | 详情 | 雨夜来信 | 96分钟 | 星光影业"));
		click(movie, R.id.tv_buy);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
		idle();
		assertEquals(View.GONE, movie.findViewById(R.id.tv_buy).getVisibility());
		click(movie, R.id.iv_download);
		Activity cache = next(movie);
		click(cache, R.id.iv_download);
		ShadowAlertDialog.getLatestAlertDialog().getButton(-1).performClick();
		idle();
		assertTrue(app.data.DownloadTasks.isDownloaded("m1"));
		click(movie, R.id.like_button);
		assertTrue(text(open(MoviesDetailActivity.class, new Intent().putExtra("movieId", "m1"))).contains("喜剧 | 54 | 猜你喜欢"));
		tap(movie, "雨夜来信.720p");
		assertEquals("magnet:?xt=urn:btih:m1b", ClipboardUtils.getText().toString());
		tap(movie, "春日物语");
		assertTrue(text(next(movie)).contains("春日物语 | 88分钟"));
		click(movie, R.id.tv_product);
		Activity product = next(movie);
		assertTrue(text(product).startsWith("星光影业 | 210人订阅 · 35部影片 · 日本"));
		click(product, R.id.tv_follow);
		assertTrue(text(product).contains("已订阅"));
		click(product, R.id.tv_intro);
		Fragment sheet = ((FragmentActivity) product).getSupportFragmentManager().findFragmentByTag("productInfo");
		assertTrue(text(sheet.getView()).contains("老牌厂商"));
		sheet.getView().findViewById(R.id.btnPopClose).performClick();
		idle();
		assertFalse(sheet.isAdded());
		click(product, R.id.tv_all);
		String tabs = text(next(product));
		assertTrue(tabs.startsWith("星光影业 | 最新 | 最热 | 最后一班车") && tabs.contains("Data | 雨夜来信"));
	}

	@Test
	public void commentOpensItsDetailDialog() {
		login();
		FragmentActivity movie = open(MoviesDetailActivity.class, new Intent().putExtra("movieId", "m1"));
		io.reactivex.android.plugins.RxAndroidPlugins.setMainThreadSchedulerHandler(s -> io.reactivex.android.schedulers.AndroidSchedulers.from(android.os.Looper.getMainLooper()));
		tap(movie, "结尾太意外了");
		idle();
		Fragment detail = movie.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof VideoDetailFragment).findFirst().get();
		CommentDetailDialog dialog = (CommentDetailDialog) detail.getChildFragmentManager().findFragmentByTag("commentDetail");
		assertTrue(dialog.getDialog().isShowing());
		assertEquals(2, dialog.commentAdapter.getData().size());
		dialog.likeButton.performClick();
		idle();
		assertEquals("13", dialog.likeCountView.getText().toString());
		dialog.getDialog().findViewById(R.id.image_dialog_detail_close).performClick();
		idle();
		assertFalse(dialog.isAdded());
	}

	@Test
	public void producerListFiltersByArea() throws Exception {
		Activity main = open(MainActivity.class);
		click(main, R.id.tv_home_producer);
		Activity list = next(main);
		assertTrue(text(list).contains("星光影业 | 21"));
		click(list, R.id.tv_area);
		tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "韩国");
		assertTrue(text(list).contains("蓝海传媒") && !text(list).contains("星光影业"));
		assertTrue(text(list).contains("热门推荐 | 更多 | 雨夜来信"));
		tap(list, "换一换");
		assertTrue(text(list).contains("热门推荐 | 更多 | 午后咖啡"));
		tap(list, "更多");
		Activity more = next(list);
		tap(more, "旧时光");
		assertTrue(text(next(more)).contains("旧时光 | 90分钟"));
	}
}
