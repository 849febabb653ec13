// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer (com.shuyu.gsyvideoplayer): a player is a renderer and a device, so this plain view shows the title, the state and the buttons, and decodes nothing.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.*;
import android.widget.*;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

public abstract class GSYBaseVideoPlayer extends FrameLayout {
	protected String mUrl;
	protected String mTitle;
	protected boolean mPlaying;
	protected boolean mIfCurrentIsFullscreen;
	protected TextView mTitleTextView;
	protected TextView mStateTextView;
	protected TextView mStartButton;
	protected TextView mFullscreenButton;
	protected TextView mBackButton;

	public GSYBaseVideoPlayer(Context context) {
		this(context, null);
	}

	public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	protected void init(Context context) {
		setBackgroundColor(Color.BLACK);
		LinearLayout bar = new LinearLayout(context);
		bar.setGravity(Gravity.CENTER_VERTICAL);
		mBackButton = textView(context, "返回");
		mTitleTextView = textView(context, "");
		mStartButton = textView(context, "播放");
		mFullscreenButton = textView(context, "全屏");
		mStateTextView = textView(context, "");
		bar.addView(mBackButton);
		bar.addView(mTitleTextView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		bar.addView(mStartButton);
		bar.addView(mFullscreenButton);
		addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
		addView(mStateTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		mStartButton.setOnClickListener(v -> {
			if (mPlaying) {
				onVideoPause();
			} else {
				startPlayLogic();
			}
		});
		showState();
	}

	private static TextView textView(Context context, String text) {
		TextView view = new TextView(context);
		view.setText(text);
		view.setTextColor(Color.WHITE);
		view.setPadding(16, 16, 16, 16);
		return view;
	}

	public boolean setUp(String url, boolean cacheWithPlay, String title) {
		mUrl = url;
		mTitle = title;
		mPlaying = false;
		mTitleTextView.setText(title);
		showState();
		return url != null && !url.isEmpty();
	}

	/**
	 * Play only sets the playing flag and the labels here and decodes no video, unlike
	 * GSYVideoPlayer, which opens the url in a real media player.
	 */
	public void startPlayLogic() {
		if (mUrl == null || mUrl.isEmpty()) {
			return;
		}
		GSYVideoManager.setCurrent(this);
		mPlaying = true;
		showState();
	}

	public void onVideoPause() {
		mPlaying = false;
		showState();
	}

	public void release() {
		mPlaying = false;
		showState();
	}

	/**
	 * Returns this same view and ignores both bar flags, unlike GSYVideoPlayer, which builds a new
	 * player in a fullscreen window and returns that one.
	 */
	public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
		mIfCurrentIsFullscreen = true;
		GSYVideoManager.setFullscreen(this);
		showState();
		return this;
	}

	public void clearFullscreen() {
		mIfCurrentIsFullscreen = false;
		showState();
	}

	public View getFullscreenButton() {
		return mFullscreenButton;
	}

	public View getBackButton() {
		return mBackButton;
	}

	protected void showState() {
		mStartButton.setText(mPlaying ? "暂停" : "播放");
		mStateTextView.setText(mUrl == null || mUrl.isEmpty() ? "" : (mPlaying ? "播放中" : "已暂停") + (mIfCurrentIsFullscreen ? " · 全屏" : ""));
	}
}
