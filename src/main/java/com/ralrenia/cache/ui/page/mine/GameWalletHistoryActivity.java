package com.ralrenia.cache.ui.page.mine;

import android.os.Bundle;
import androidx.recyclerview.widget.*;
import com.chad.library.adapter.base.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.WalletRecord;
import com.ralrenia.cache.ui.page.main.RefreshLoadListener;
import com.ralrenia.cache.utils.AccountResultCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import java.util.ArrayList;
import network.ApiService;
/** Paged game wallet records. */
public class GameWalletHistoryActivity extends BaseActivity {
	public static int INIT_MARKER;
	public int page = 1;
	public SmartRefreshLayout refreshLayout;
	public BaseQuickAdapter<WalletRecord, BaseViewHolder> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_wallet_history);
		findViewById(R.id.iv_back).setOnClickListener(v -> finish());
		adapter = new BaseQuickAdapter<WalletRecord, BaseViewHolder>(R.layout.item_wallet_record, new ArrayList<>()) {
			@Override
			protected void convert(BaseViewHolder helper, WalletRecord item) {
				helper.setText(R.id.tv_title, item.getTitle());
				helper.setText(R.id.tv_amount, item.getAmount());
				helper.setText(R.id.tv_time, item.getCreate_time());
			}
		};
		RecyclerView list = findViewById(R.id.rv_list);
		list.setLayoutManager(new LinearLayoutManager(this));
		list.setAdapter(adapter);
		refreshLayout = findViewById(R.id.refreshLayout);
		refreshLayout.setOnRefreshListener(layout -> {
			page = 1;
			requestData();
		});
		refreshLayout.setOnLoadMoreListener(new RefreshLoadListener(this, 2));
		requestData();
	}

	public void requestData() {
		ApiService.get().getWalletHistory(page).compose(new AccountResultCallback(this)).subscribe(ListPages.into(this, adapter, refreshLayout, page));
	}
}
