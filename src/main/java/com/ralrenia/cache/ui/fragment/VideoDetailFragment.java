/*
 * Shows the detail tab of a movie: its intro, a list from getBts, a buy button and the first page
 * of comments. The movie comes from the host MoviesDetailActivity, either read in onViewCreated or
 * passed in later through showMovie. The casts mean the host must be both a MoviesDetailActivity
 * and an RxAppCompatActivity. showMovie stores the movie and, once a view exists, fills the views
 * and fetches the comments; tapping a comment opens its detail dialog, and a VideoReplyEvent
 * updates that comment's reply count in place.
 */
package com.ralrenia.cache.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralrenia.cache.R;
import com.ralrenia.cache.adapter.*;
import com.ralrenia.cache.base.BaseImmersiveFragment;
import com.ralrenia.cache.bean.*;
import com.ralrenia.cache.ui.page.main.MoviesDetailActivity;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.*;
import app.dialogs.*;
import app.player.RxHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import network.*;
import widget.BuyMovieDialog;
import com.ralrenia.cache.ui.page.mine.OnAnswer;
import com.ralrenia.cache.ui.page.mine.ListPages;
import app.util.UiUtils;

public class VideoDetailFragment extends BaseImmersiveFragment {
	/**
	 * Because this field is static it outlives the fragment; the buy click sets it to call buy()
	 * on the host activity just before the dialog is shown.
	 */
	public static Function0<Unit> mBuyMovieInterface;

	public Movies movie;
	public BtAdapter btAdapter;
	public MoviesCommentAdapter commentAdapter;

	public VideoDetailFragment() {
		layoutId = R.layout.fragment_video_detail;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		btAdapter = new BtAdapter();
		ListPages.bind(view.findViewById(R.id.rv_bt), 1, btAdapter).setNestedScrollingEnabled(false);
		commentAdapter = new MoviesCommentAdapter(true);
		ListPages.bind(view.findViewById(R.id.rv_comments), 1, commentAdapter).setNestedScrollingEnabled(false);
		commentAdapter.setOnItemClickListener((adapter, v, position) -> {
			// Comments only respond to taps once a movie is set, because the dialog needs the
			// movie id.
			if (movie != null) {
				new CommentDetailDialog(mActivity, commentAdapter.getItem(position), movie.getId()).show(getChildFragmentManager(), "commentDetail");
			}
		});
		UiUtils.onClick(view, R.id.tv_bt_buy, v -> {
			if (movie != null) {
				mBuyMovieInterface = () -> {
					((MoviesDetailActivity) mActivity).buy();
					return Unit.INSTANCE;
				};
				BuyMovieDialog dialog = new BuyMovieDialog(mActivity, movie.getTitle(), movie.getPrice());
				dialog.listener = new MultiClickListener(0, dialog);
				dialog.show();
			}
		});
		EventBus.getDefault().register(this);
		// Picks up a movie the activity has already loaded; if it has none yet, the views stay
		// empty until showMovie is called.
		Movies current = ((MoviesDetailActivity) mActivity).movie;
		if (current != null) {
			showMovie(current);
		}
	}

	@Override
	public void onDestroyView() {
		EventBus.getDefault().unregister(this);
		super.onDestroyView();
	}

	public void showMovie(Movies movie) {
		this.movie = movie;
		View root = getView();
		// Before the view exists, or after it has been destroyed, only the field is set and
		// nothing is drawn.
		if (root == null) {
			return;
		}
		((TextView) root.findViewById(R.id.tv_intro)).setText(movie.getIntro());
		// Buy appears only for a priced movie not yet bought: price 5 with is_buy 0 shows it,
		// while is_buy 1 or price 0 hides it.
		root.findViewById(R.id.tv_bt_buy).setVisibility(movie.getPrice() > 0 && movie.getIs_buy() == 0 ? View.VISIBLE : View.GONE);
		btAdapter.setNewData(movie.getBts());
		// Only page 1 of the comments is fetched; the title uses the total from the response, not
		// the number of rows shown.
		RxHelper.bind((RxAppCompatActivity) mActivity, ApiService.get().getComments(movie.getId(), 1))
				.subscribe(OnAnswer.of(mActivity, false, (ListEntity<MoviesComment> entity) -> {
					commentAdapter.setNewData(entity.getList());
					((TextView) root.findViewById(R.id.tv_comment_title)).setText(getString(R.string.movie_comments, entity.getTotal()));
				}));
	}

	@Subscribe
	public void onVideoReplyEvent(VideoReplyEvent event) {
		for (int i = 0; i < commentAdapter.getData().size(); i++) {
			MoviesComment comment = commentAdapter.getData().get(i);
			// event.id is checked first so that a null id never matches; every comment with that
			// id gets the new count.
			if (event.id != null && event.id.equals(comment.getId())) {
				comment.setReplys_num(event.count);
				commentAdapter.notifyItemChanged(i);
			}
		}
	}
}
