/*
 * An XBanner click handler that casts the target to MineFragment. It opens the clicked model, as
 * an AdDataItem, through AdNavigator using that fragment's activity. requireActivity throws if the
 * fragment is not attached.
 */
package listener;

import com.ralrenia.cache.bean.AdDataItem;
import com.ralrenia.cache.ui.fragment.MineFragment;
import com.stx.xhb.xbanner.XBanner;

import navigation.AdNavigator;

public final class BannerItemClickListener implements XBanner.OnItemClickListener {
	public final int kind;
	public final Object target;

	public BannerItemClickListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void onItemClick(XBanner banner, Object model) {
		MineFragment fragment = (MineFragment) target;
		AdNavigator.openAdItem(fragment.requireActivity(), (AdDataItem) model);
	}
}
