package com.ralrenia.cache.ui.ai.order;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.*;
import com.ralrenia.cache.utils.AccountResultCallback;
import com.ralrenia.cache.widget.XTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.order.OrderHost;
import network.*;
import com.ralrenia.cache.ui.page.mine.ListPages;
@Route(path = "/ai/creationList")
public class AICreationListActivity extends BaseActivity {
	public OrderHost host;
	public int type;
	public int page = 1;
	private SmartRefreshLayout refreshLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ai_creation_list);
		host = new OrderHost(this);
		ListPages.bind(findViewById(R.id.rv_list), 1, host);
		refreshLayout = findViewById(R.id.refreshLayout);
		refreshLayout.setOnRefreshListener(layout -> loadData(page = 1));
		refreshLayout.setOnLoadMoreListener(layout -> loadData(++page));
		XTabLayout tabs = findViewById(R.id.tab_type);
		for (String title : getResources().getStringArray(R.array.ai_creation_tabs)) {
			tabs.addTab(title);
		}
		tabs.setOnTabSelectedListener(position -> {
			type = position;
			loadData(page = 1);
		});
		tabs.select(getIntent().getIntExtra("position", 0));
	}

	private void loadData(int requested) {
		ApiService.get().getAiOrders(type, requested).compose(new AccountResultCallback(this)).subscribe(new ActivityObserver<ListEntity<AIOrdersBean>>(this, false) {
			@Override
			public void onHandleSuccess(ListEntity<AIOrdersBean> data) {
				refreshLayout.finishRefresh();
				refreshLayout.finishLoadMore();
				if (requested == 1) {
					host.items.clear();
				}
				host.items.addAll(data.getList());
				host.notifyDataSetChanged();
				refreshLayout.setNoMoreData(data.getList().size() < 10);
			}

			@Override
			public void onHandleError(String msg) {
				super.onHandleError(msg);
				refreshLayout.finishRefresh();
				refreshLayout.finishLoadMore();
			}
		});
	}
}
