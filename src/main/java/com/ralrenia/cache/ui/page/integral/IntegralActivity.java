/*
 * A shop for points and gold. It shows the user's integral and gold balances, a row of three type
 * tabs and a list of exchangeable goods, with pull-to-refresh reloading everything and load-more
 * turned off. Tapping a good opens PointsDetailDialog, and confirming a quantity exchanges that
 * good. The exchange response then goes through show, as a normal load does, which updates the
 * balances, replaces the goods list and clears every tab's selection. Clicks on a type tab go to
 * ItemClickDispatcher with code 3.
 */
package com.ralrenia.cache.ui.page.integral;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.*;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.IntegralPage;
import com.ralrenia.cache.dc.*;
import com.ralrenia.cache.ui.page.activity.*;
import com.ralrenia.cache.utils.*;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import java.util.*;
import app.dialogs.*;
import kotlin.Unit;
import com.ralrenia.cache.ui.page.mine.OnAnswer;
import network.*;
import com.ralrenia.cache.ui.page.mine.ListPages;
@Route(path = "/my/integral")
public class IntegralActivity extends BaseActivity {
	public BaseQuickAdapter<IntegralType, BaseViewHolder> typeAdapter;
	public BaseQuickAdapter<IntegralListData, BaseViewHolder> recordAdapter;
	/**
	 * Holds the goods from the latest response. It is never null after show, because a missing
	 * list becomes empty.
	 */
	public List<IntegralListData> recordList = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_integral);
		onClick(R.id.tv_exchange_center, v -> startActivity(new Intent(this, ExchangeCenterActivity.class)));
		onClick(R.id.tv_welfare, v -> startActivity(new Intent(this, WelfareCenterActivity.class)));
		typeAdapter = new BaseQuickAdapter<IntegralType, BaseViewHolder>(R.layout.item_integral_type, new ArrayList<>(Arrays.asList(
				new IntegralType(getString(R.string.integral)), new IntegralType(getString(R.string.gold)), new IntegralType(getString(R.string.integral_and_gold))))) {
			@Override
			protected void convert(BaseViewHolder helper, IntegralType item) {
				helper.setText(R.id.tv_type, item.getTitle());
				// The tab view's selected state mirrors the item's check flag, so the tab styling
				// only updates when notifyDataSetChanged is called after the flags change.
				helper.getView(R.id.tv_type).setSelected(item.isCheck());
			}
		};
		RecyclerView types = findViewById(R.id.rv_type);
		types.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		typeAdapter.bindToRecyclerView(types);
		typeAdapter.setOnItemClickListener(new ItemClickDispatcher(this, 3));
		recordAdapter = ListPages.rows(R.layout.item_integral_goods, (BaseViewHolder helper, IntegralListData item) -> {
			helper.setText(R.id.tv_title, item.getTitle());
			// The price text follows change_type: 2 shows gold only, 3 shows points and gold, and
			// any other value shows points. For example, type 3 with 100 points and 5 gold uses
			// price_both with (100, 5).
			helper.setText(R.id.tv_price, item.getChange_type() == 2 ? getString(R.string.price_gold, item.getGold())
					: item.getChange_type() == 3 ? getString(R.string.price_both, item.getIntegral(), item.getGold())
					: getString(R.string.price_integral, item.getIntegral()));
			helper.setText(R.id.tv_stock, getString(R.string.acc_stock, item.getInventory_num()));
		});
		ListPages.bind(findViewById(R.id.rv_goods), 1, recordAdapter);
		recordAdapter.setOnItemClickListener((adapter, view, position) -> showExchange(recordAdapter.getItem(position)));
		SmartRefreshLayout refresh = findViewById(R.id.mRefresh);
		refresh.setEnableLoadMore(false);
		refresh.setOnRefreshListener(layout -> load());
		load();
	}

	private void showExchange(IntegralListData item) {
		// A one-element array lets the success lambda reach a dialog object that is itself being
		// constructed with that lambda, because a lambda cannot read a local that is not yet
		// definitely assigned.
		PointsDetailDialog[] dialog = new PointsDetailDialog[1];
		dialog[0] = new PointsDetailDialog(item, number -> {
			ApiService.get().exchangeGoods(item.getId(), number).compose(new AccountResultCallback(this)).subscribe(OnAnswer.of(this, true, (IntegralPage page) -> {
				ToastUtils2.show(this, R.string.exchange_success);
				dialog[0].dismiss();
				show(page);
			}));
			// The Kotlin function type needs a Unit result.
			return Unit.INSTANCE;
		});
		dialog[0].show(getSupportFragmentManager(), "pointsDetailDialog");
	}

	private void load() {
		ApiService.get().getIntegralGoods().compose(new AccountResultCallback(this)).subscribe(OnAnswer.of(this, false, (IntegralPage page) -> show(page)));
	}

	private void show(IntegralPage page) {
		((SmartRefreshLayout) findViewById(R.id.mRefresh)).finishRefresh();
		setText(R.id.tv_integral, page.getIntegral());
		setText(R.id.tv_gold, page.getGold());
		recordList = page.getList() == null ? new ArrayList<>() : page.getList();
		for (IntegralType type : typeAdapter.getData()) {
			type.setCheck(false);
		}
		typeAdapter.notifyDataSetChanged();
		recordAdapter.setNewData(recordList);
	}
}
