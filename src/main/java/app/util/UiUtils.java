/*
 * Static UI helpers: dp-to-pixel conversion, click binding, a shared 800 ms double-click guard,
 * login and ad checks, and a full-screen image preview dialog.
 */
package app.util;

import android.app.*;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.*;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.bean.AdDataItem;

import java.util.List;

public final class UiUtils {
	private static final long FAST_CLICK_MS = 800L;
	/**
	 * Static and shared by all callers, so an accepted tap on one button also blocks taps on any
	 * other button within the window.
	 */
	private static long lastClick;

	private UiUtils() {
	}

	/**
	 * Uses the context's density; for example 16 dp at density 2.75 gives 44 px.
	 */
	public static int dp2px(Context context, int dp) {
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}

	public static int dp2px(float dp) {
		// Uses the system resources' density rather than a context's, so it needs no context
		// argument.
		return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
	}

	public static void onClick(View root, int id, View.OnClickListener listener) {
		root.findViewById(id).setOnClickListener(listener);
	}

	/**
	 * Only an accepted click moves lastClick, so the window is measured from the last accepted
	 * tap; taps at 0, 500 and 900 ms return false, true, false.
	 */
	public static boolean isFastClick() {
		long now = System.currentTimeMillis();
		boolean fast = now - lastClick < FAST_CLICK_MS;
		if (!fast) {
			lastClick = now;
		}
		return fast;
	}

	public static boolean canSubmit() {
		return !isFastClick();
	}

	public static boolean isLogin() {
		// Checks instance for null so it returns false rather than throwing before
		// Application.onCreate has run.
		return PlayerApplication.instance != null && !PlayerApplication.instance.isNotLoggedIn();
	}

	public static boolean isShowable(AdDataItem item) {
		return item != null && !TextUtils.isEmpty(item.getPic());
	}

	public static void previewImages(Activity activity, List<String> images, int index) {
		if (activity == null || images == null || images.isEmpty()) {
			return;
		}
		// Clamps the index into range; index 7 with 3 images shows the last one, and -2 shows the
		// first.
		int position = Math.max(0, Math.min(index, images.size() - 1));
		Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		ImageView image = new ImageView(activity);
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// Tapping the image closes the full-screen dialog.
		image.setOnClickListener(v -> dialog.dismiss());
		dialog.setContentView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		Glide.with(activity).load(images.get(position)).into(image);
		dialog.show();
	}
}
