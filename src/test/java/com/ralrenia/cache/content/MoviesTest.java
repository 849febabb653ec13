package com.ralrenia.cache.content;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.*;
import androidx.fragment.app.*;
import app.dialogs.CommentDetailDialog;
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
		click(movie, R.id.tv_product);
		Activity product = next(movie);
		assertTrue(text(product).startsWith("星光影业 | 210人订阅 · 35部影片 · 日本"));
		click(product, R.id.tv_follow);
		assertTrue(text(product).contains("已订阅"));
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
	}
}
