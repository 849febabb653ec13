/*
 * One recharge category's amount grid. `newInstance` stores the category id as the "kind"
 * argument, and `onCreateView` fetches that category's items into a three-column list.
 * `selectPosition` keeps exactly one item checked. `pay` passes the selected item's id, title and
 * price to `MyVipActivity.openPayTypes`.
 */
package com.ralrenia.cache.ui.page.vip;

import android.os.Bundle;
import android.view.*;
import androidx.annotation.*;
import com.chad.library.adapter.base.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.RechargeItem;
import com.ralrenia.cache.ui.page.main.DispatchingListener;
import com.ralrenia.cache.utils.*;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import androidx.fragment.app.Fragment;
import java.util.ArrayList;
import com.ralrenia.cache.ui.page.mine.OnAnswer;
import network.*;
import com.ralrenia.cache.ui.page.mine.ListPages;
import navigation.FragmentLauncher;
import app.util.UiUtils;
public class RechargeMoneyFragment extends Fragment {
	public BaseQuickAdapter<RechargeItem, BaseViewHolder> adapter;
	/**
	 * Index of the chosen amount, or -1 before any choice.
	 */
	public int selectedPosition = -1;

	public static RechargeMoneyFragment newInstance(String kind) {
		return FragmentLauncher.withArgs(new RechargeMoneyFragment(), "kind", kind);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_recharge_money, container, false);
		adapter = ListPages.rows(R.layout.item_recharge_money, (BaseViewHolder helper, RechargeItem item) -> {
			helper.setText(R.id.tv_name, item.getTitle());
			helper.setText(R.id.tv_price, "¥" + item.getPrice());
			helper.getView(R.id.ll_item).setSelected(item.getChecked());
		});
		adapter.setOnItemClickListener(new DispatchingListener(6, this));
		ListPages.bind(root.findViewById(R.id.rv_list), 3, adapter);
		UiUtils.onClick(root, R.id.tv_pay, v -> pay());
		RxAppCompatActivity activity = (RxAppCompatActivity) requireActivity();
		// Uses the host activity as the `RxAppCompatActivity`, so the request is tied to the
		// activity's lifecycle, not this fragment's.
		ApiService.get().getRechargeItems(requireArguments().getString("kind")).compose(new AccountResultCallback(activity)).subscribe(OnAnswer.of(activity, false, (ArrayList<RechargeItem> items) -> adapter.setNewData(items)));
		return root;
	}

	/**
	 * Checks only the item at `position`. For example, selecting 2 in a list of 4 sets flags
	 * false, false, true, false, and then the whole list redraws.
	 */
	public void selectPosition(int position) {
		for (int i = 0; i < adapter.getData().size(); i++) {
			adapter.getData().get(i).setChecked(i == position);
		}
		selectedPosition = position;
		adapter.notifyDataSetChanged();
	}

	private void pay() {
		// Also rejects an index beyond the data, which can happen if the item list was replaced
		// after the selection.
		if (selectedPosition < 0 || selectedPosition >= adapter.getData().size()) {
			ToastUtils.show(getContext(), R.string.recharge_choose_amount);
			return;
		}
		RechargeItem item = adapter.getData().get(selectedPosition);
		MyVipActivity.openPayTypes((RxAppCompatActivity) requireActivity(), item.getId(), item.getTitle(), item.getPrice(), null);
	}
}
