/*
 * Item-click listener that switches on kind. Only kind 0 does anything: target is then a pay-type
 * dialog, and a click makes the tapped row the single checked payment option.
 */
package androidx.media3.common;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrenia.cache.bean.RechargeListData;

import java.util.List;

import app.dialogs.PayTypeDialog;

public final class ItemClickDispatcher implements BaseQuickAdapter.OnItemClickListener {
	public final int kind;
	public final Object target;

	public ItemClickDispatcher(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		if (kind == 0) {
			PayTypeDialog dialog = (PayTypeDialog) target;
			List<RechargeListData> items = dialog.adapter.getData();
			// Unchecks every other row, so exactly one row stays checked.
			for (int i = 0; i < items.size(); i++) {
				items.get(i).setChecked(i == position);
			}
			RechargeListData item = items.get(position);
			// Copies the chosen row's index, pay type and channel into the dialog, then redraws
			// all rows so both the old and the new check marks update.
			dialog.selectedIndex = position;
			dialog.payType = item.getPay_type();
			dialog.payChannel = item.getPay_channel();
			dialog.adapter.notifyDataSetChanged();
		}
	}
}
