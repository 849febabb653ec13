/*
 * Glide helpers that load a URL into an ImageView with a placeholder and do nothing for a null
 * view. loadImage uses the app's default placeholder drawable.
 */
package helper;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralrenia.cache.R;

public final class ImageUtils {
	private ImageUtils() {
	}

	public static final class ImageLoader {
		private ImageLoader() {
		}

		public static void load(int placeholderRes, ImageView view, String url) {
			if (view != null) {
				Glide.with(view).load(url).placeholder(placeholderRes).into(view);
			}
		}

		public static void loadImage(ImageView view, String url) {
			load(R.drawable.app_translate, view, url);
		}
	}
}
