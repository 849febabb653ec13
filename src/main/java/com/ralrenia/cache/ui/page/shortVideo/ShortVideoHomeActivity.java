package com.ralrenia.cache.ui.page.shortVideo;

import android.os.Bundle;
import android.widget.*;
import androidx.recyclerview.widget.*;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.*;
import com.ralrenia.cache.ui.page.main.*;
import com.ralrenia.cache.ui.page.mine.ListPages;
import com.ralrenia.cache.utils.AccountResultCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import java.util.ArrayList;
import kotlin.Pair;
import navigation.FragmentLauncher;
import network.*;
/** An uploader's short-video home (extra "user_id"): profile, then the videos, paged; a tap plays from there. */
@Route(path = "/shortVideo/home")
public class ShortVideoHomeActivity extends BaseActivity {
	public static int INIT_MARKER;
	public int page = 1;
	public String currentId;
	private SmartRefreshLayout refreshLayout;
	private final BaseQuickAdapter<ShortVideoBean, BaseViewHolder> adapter = new BaseQuickAdapter<ShortVideoBean, BaseViewHolder>(R.layout.item_short_video_grid, new ArrayList<>()) {
		@Override
		protected void convert(BaseViewHolder helper, ShortVideoBean item) {
			helper.setText(R.id.tv_title, item.getVideo_name());
			helper.setText(R.id.tv_count, String.valueOf(item.getClickNum()));
			Glide.with(helper.itemView).load(item.getVideo_img()).placeholder(R.drawable.placeholder_video).into((ImageView) helper.getView(R.id.iv_cover));
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_short_video_home);
		currentId = getIntent().getStringExtra("user_id");
		findViewById(R.id.iv_back).setOnClickListener(v -> finish());
		ActionClickListener profile = new ActionClickListener(5, this);
		findViewById(R.id.tv_nick).setOnClickListener(profile);
		RecyclerView recyclerView = findViewById(R.id.recyclerView);
		recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
		adapter.bindToRecyclerView(recyclerView);
		adapter.setOnItemClickListener((a, view, position) -> FragmentLauncher.launch(this, new ShortVideoFragment(),
				new Pair<>("data", new VideoLocalBean(position, new ArrayList<>(adapter.getData()))), view));
		refreshLayout = findViewById(R.id.refreshLayout);
		refreshLayout.setOnRefreshListener(new DispatchingListener(2, this));
		refreshLayout.setOnLoadMoreListener(layout -> {
			page++;
			loadData();
		});
		profile.onClick(null);
		loadData();
	}

	public void showHome(ShortVideoHome home) {
		((TextView) findViewById(R.id.tv_nick)).setText(home.getNick_name());
		((TextView) findViewById(R.id.tv_info)).setText(getString(R.string.short_video_home_info, home.getVideo_num(), home.getFans()));
	}

	public void loadData() {
		ShortVideoService.get().getUserVideos(currentId, page).compose(new AccountResultCallback(this)).subscribe(ListPages.into(this, adapter, refreshLayout, page));
	}
}
