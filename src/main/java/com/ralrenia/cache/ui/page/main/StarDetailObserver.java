/*
 * Fills StarDetailActivity when its star detail request succeeds: the name, follower count, works
 * count, a swipeable image pager, the ad banner and the top movies list. It stores the data and
 * follow state on the activity first, so the refreshFollowState call near the end reads the new
 * values. ImagePagerAdapter makes one Glide-loaded ImageView per image URL.
 */
package com.ralrenia.cache.ui.page.main;

import android.view.*;
import android.widget.*;
import androidx.viewpager.widget.*;
import com.bumptech.glide.Glide;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.*;
import com.stx.xhb.xbanner.XBanner;

import java.util.*;
import network.ActivityObserver;

public final class StarDetailObserver extends ActivityObserver<StarDetailData> {
	public final StarDetailActivity activity;

	public StarDetailObserver(StarDetailActivity activity) {
		super(activity, true);
		this.activity = activity;
	}

	@Override
	public void onHandleSuccess(StarDetailData data) {
		activity.detailData = data;
		activity.followState = data.is_subscrib();
		((TextView) activity._$_findCachedViewById(R.id.tvStarName)).setText(data.getName());
		// A null follower count is shown as 0, for example "0人".
		Integer followNum = data.getFollow_num();
		((TextView) activity._$_findCachedViewById(R.id.tvFollow)).setText((followNum == null ? 0 : followNum) + "人");
		((TextView) activity._$_findCachedViewById(R.id.tvAllVideosCount)).setText("全部作品(" + data.getMovie_num() + ")");

		List<String> images = data.getImages();
		// With no images the pager gets a single page showing the avatar, or the activity's
		// starAvatar when the avatar is null, so the index then reads "1/1".
		if (images == null || images.isEmpty()) {
			images = Collections.singletonList(data.getAvatar() != null ? data.getAvatar() : activity.starAvatar);
		}
		((ViewPager) activity._$_findCachedViewById(R.id.topImageViewPager)).setAdapter(new ImagePagerAdapter(images));
		((TextView) activity._$_findCachedViewById(R.id.tvPicIndex)).setText("1/" + images.size());

		XBanner banner = (XBanner) activity._$_findCachedViewById(R.id.ivAds);
		List<Advertisment> ads = data.getAds();
		if (ads == null || ads.isEmpty()) {
			banner.setVisibility(View.GONE);
		} else {
			banner.setVisibility(View.VISIBLE);
			banner.setBannerData(R.layout.item_star_ad, ads);
			// Only the first ad's URL is stored as the banner tag, even when there are several
			// ads.
			banner.setTag(ads.get(0).getUrl());
		}

		// Top movies are replaced only when both the adapter and the list exist; otherwise the
		// adapter keeps what it already shows.
		if (activity.topMoviesAdapter != null && data.getTop_movies() != null) {
			activity.topMoviesAdapter.setNewData(data.getTop_movies());
		}
		activity.refreshFollowState();
		activity._$_findCachedViewById(R.id.appbar).getViewTreeObserver()
				.addOnGlobalLayoutListener(new StarDetailLayoutListener(activity));
	}

	/**
	 * Each page object is its own ImageView, so isViewFromObject compares by identity and
	 * destroyItem removes exactly the view that instantiateItem added.
	 */
	static final class ImagePagerAdapter extends PagerAdapter {
		final List<String> images;

		ImagePagerAdapter(List<String> images) {
			this.images = images;
		}

		@Override
		public int getCount() {
			return images.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView imageView = new ImageView(container.getContext());
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			Glide.with(imageView).load(images.get(position)).placeholder(R.drawable.avatar_placeholder).into(imageView);
			container.addView(imageView);
			return imageView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
