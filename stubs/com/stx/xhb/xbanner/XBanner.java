// Stand-in for XBanner (com.stx.xhb.xbanner.XBanner), written from this app's callers: a ViewPager that pages through its data.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.*;
import android.widget.FrameLayout;

import androidx.viewpager.widget.*;
import java.util.*;
public class XBanner extends FrameLayout {
	private static final long AUTO_PLAY_INTERVAL_MS = 5000;

	private XBannerAdapter adapter;

	private final ViewPager pager;
	private final List<Object> models = new ArrayList<>();
	private int layoutResId;
	private OnItemClickListener onItemClickListener;
	private boolean autoPlayAble = true;
	private final Runnable autoPlayTask = this::autoPlay;

	/**
	 * XML attributes reach only FrameLayout here and no indicator dots are drawn, unlike XBanner,
	 * which reads its own styled attributes and shows page points.
	 */
	public XBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
		pager = new ViewPager(context);
		pager.setAdapter(new BannerPagerAdapter());
		addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		onItemClickListener = listener;
	}

	public void setAutoPlayAble(boolean autoPlayAble) {
		this.autoPlayAble = autoPlayAble;
		restartAutoPlay();
	}

	public void loadImage(XBannerAdapter adapter) {
		this.adapter = adapter;
	}

	public void setBannerData(int layoutResId, List<?> data) {
		this.layoutResId = layoutResId;
		models.clear();
		if (data != null) {
			models.addAll(data);
		}
		pager.getAdapter().notifyDataSetChanged();
		pager.setCurrentItem(0, false);
		restartAutoPlay();
	}

	public int getBannerCurrentItem() {
		return models.isEmpty() ? 0 : pager.getCurrentItem();
	}

	private void autoPlay() {
		if (canAutoPlay()) {
			pager.setCurrentItem((pager.getCurrentItem() + 1) % models.size(), true);
			postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL_MS);
		}
	}

	private boolean canAutoPlay() {
		return autoPlayAble && models.size() > 1 && isAttachedToWindow();
	}

	private void restartAutoPlay() {
		removeCallbacks(autoPlayTask);
		if (canAutoPlay()) {
			postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL_MS);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		restartAutoPlay();
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(autoPlayTask);
		super.onDetachedFromWindow();
	}

	private final class BannerPagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return models.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			final Object model = models.get(position);
			View page = LayoutInflater.from(getContext()).inflate(layoutResId, container, false);
			if (adapter != null) {
				adapter.loadBanner(model, page);
			}
			page.setOnClickListener(v -> {
				if (onItemClickListener != null) {
					onItemClickListener.onItemClick(XBanner.this, model);
				}
			});
			container.addView(page);
			return page;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}

	public interface OnItemClickListener {
		void onItemClick(XBanner banner, Object model);
	}

	public interface XBannerAdapter {
		void loadBanner(Object model, View view);
	}
}
