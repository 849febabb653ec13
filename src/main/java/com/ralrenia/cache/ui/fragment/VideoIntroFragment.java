/*
 * Shows the intro tab of a movie: title, duration, a producer link, the like count and button, a
 * buy button, tag chips, and a list from getLikeMovies. As in the detail tab, the movie comes from
 * the host MoviesDetailActivity in onViewCreated or later through showMovie, which stores it and,
 * when a view exists, fills every view and requests that list. The like button's listener forwards
 * the new state to sendLike, which uses a different observer for liking and unliking. The casts of
 * mActivity require a host that is both a MoviesDetailActivity and an RxAppCompatActivity.
 */
package com.ralrenia.cache.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.*;
import com.like.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.adapter.*;
import com.ralrenia.cache.base.BaseImmersiveFragment;
import com.ralrenia.cache.bean.*;
import com.ralrenia.cache.ui.page.main.*;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.*;
import app.dialogs.LikeObserver;
import app.player.RxHelper;
import app.ui.callback.ItemClickDispatcher;
import dialog.ConfirmDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import network.*;
import router.RouteNavigator;
import com.ralrenia.cache.ui.page.mine.OnAnswer;
import com.ralrenia.cache.ui.page.mine.ListPages;
import app.util.UiUtils;

public class VideoIntroFragment extends BaseImmersiveFragment {
	/**
	 * Static, so it is shared beyond this instance; the buy click points it at buy() on the host
	 * before the confirm dialog opens.
	 */
	public static Function0<Unit> mBuyMovieInterface;

	public Movies movie;
	public LikeButton likeButton;
	public LikeMovieAdapter likeAdapter;

	public VideoIntroFragment() {
		layoutId = R.layout.fragment_video_intro;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		likeButton = view.findViewById(R.id.like_button);
		// Liking sends 1 and unliking sends 0.
		likeButton.setOnLikeListener(new OnLikeListener() {
			@Override
			public void liked(LikeButton button) {
				sendLike(1);
			}

			@Override
			public void unLiked(LikeButton button) {
				sendLike(0);
			}
		});
		likeAdapter = new LikeMovieAdapter();
		ListPages.bind(view.findViewById(R.id.rv_like), 1, likeAdapter).setNestedScrollingEnabled(false);
		UiUtils.onClick(view, R.id.tv_buy, v -> {
			if (movie != null) {
				mBuyMovieInterface = () -> {
					((MoviesDetailActivity) mActivity).buy();
					return Unit.INSTANCE;
				};
				ConfirmDialog dialog = new ConfirmDialog(mActivity, getString(R.string.buy_movie_title),
						getString(R.string.buy_movie_content, movie.getPrice(), movie.getTitle()));
				dialog.onConfirmListener = new DispatchingListener(14, dialog);
				dialog.show();
			}
		});
		// Opens the movie cache route on tab 0.
		UiUtils.onClick(view, R.id.iv_download, v -> RouteNavigator.navigate("/my/myMovieCache", "tab", 0));
		Movies current = ((MoviesDetailActivity) mActivity).movie;
		if (current != null) {
			showMovie(current);
		}
	}

	public void showMovie(Movies movie) {
		this.movie = movie;
		View root = getView();
		if (root == null) {
			return;
		}
		((TextView) root.findViewById(R.id.tv_movie_title)).setText(movie.getTitle());
		((TextView) root.findViewById(R.id.tv_movie_info)).setText(movie.getDuration());
		TextView product = root.findViewById(R.id.tv_product);
		product.setText(movie.getProduct_title());
		// The lambda captures the movie passed to this call, so the producer link keeps pointing
		// at that movie until showMovie runs again.
		product.setOnClickListener(v -> RouteNavigator.navigate("/producer/producerDetail", "id", movie.getProduct_id(),
				"title", movie.getProduct_title()));
		((TextView) root.findViewById(R.id.tv_like_num)).setText(String.valueOf(movie.getUp_num()));
		// Only an is_like of 1 shows as liked; any other value shows as unliked.
		likeButton.setLiked(movie.getIs_like() == 1);
		root.findViewById(R.id.tv_buy).setVisibility(movie.getPrice() > 0 && movie.getIs_buy() == 0 ? View.VISIBLE : View.GONE);
		// A null tag list becomes an empty one, so the adapter and the click dispatcher both
		// receive the same non-null list.
		List<VideoTag> tags = movie.getTags() == null ? new ArrayList<>() : movie.getTags();
		RecyclerView tagList = root.findViewById(R.id.rv_tags);
		tagList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
		// Each call creates a new layout manager and tag adapter, which replace the ones from the
		// previous movie.
		SearchTagAdapter tagAdapter = new SearchTagAdapter(tags);
		tagAdapter.bindToRecyclerView(tagList);
		tagAdapter.setOnItemClickListener(new ItemClickDispatcher(this, 0, tags));
		RxHelper.bind((RxAppCompatActivity) mActivity, ApiService.get().getLikeMovies(movie.getId()))
				.subscribe(OnAnswer.of(mActivity, false, (ListEntity<Movies> entity) -> likeAdapter.setNewData(entity.getList())));
	}

	private void sendLike(int up) {
		// Does nothing until a movie is known, because the request needs its id.
		if (movie == null) {
			return;
		}
		RxHelper.bind((RxAppCompatActivity) mActivity, ApiService.get().likeMovie(movie.getId(), up))
				.subscribe(up == 1 ? new LikeObserver((RxAppCompatActivity) mActivity, likeButton) : new ActivityObserver<Object>(mActivity, false) {
					@Override
					public void onHandleSuccess(Object o) {
						likeButton.setLiked(false);
					}

					@Override
					public void onHandleError(String msg) {
						super.onHandleError(msg);
						likeButton.setLiked(true);
					}
				});
	}
}
