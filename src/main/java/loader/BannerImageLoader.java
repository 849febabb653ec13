/*
 * An XBanner adapter that loads each AdDataItem's picture with Glide and a placeholder. It loads
 * into the banner view itself when that is an ImageView, and otherwise into its iv_banner_image
 * child.
 */
package loader;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.AdDataItem;
import com.stx.xhb.xbanner.XBanner;

public final class BannerImageLoader implements XBanner.XBannerAdapter {
	public final int kind;

	public BannerImageLoader(int kind) {
		this.kind = kind;
	}

	@Override
	public void loadBanner(Object model, View view) {
		ImageView image = view instanceof ImageView ? (ImageView) view : view.findViewById(R.id.iv_banner_image);
		Glide.with(image).load(((AdDataItem) model).getPic()).placeholder(R.drawable.app_translate).into(image);
	}
}
