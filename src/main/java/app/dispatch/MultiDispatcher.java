/*
 * Item-click listener keyed by kind; only kind 1 acts, passing the clicked position to the star
 * filter adapter held as target.
 */
package app.dispatch;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrenia.cache.adapter.StarFilterAdapter;

public final class MultiDispatcher implements BaseQuickAdapter.OnItemClickListener {
	public final int kind;
	public final Object target;

	public MultiDispatcher(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		if (kind == 1) {
			((StarFilterAdapter) target).selectPosition(position);
		}
	}
}
