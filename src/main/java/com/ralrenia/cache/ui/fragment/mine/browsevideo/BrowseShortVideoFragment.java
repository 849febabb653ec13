package com.ralrenia.cache.ui.fragment.mine.browsevideo;

import android.os.Bundle;
import android.view.*;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.*;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.*;
import com.ralrenia.cache.ui.page.mine.ListPages;
import com.ralrenia.cache.utils.AccountResultCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import app.dialogs.MultiClickListener;
import network.*;
/** The short videos the user watched, paged; a tap plays them from there (MultiClickListener type 1). */
public class BrowseShortVideoFragment extends Fragment {
	private int page = 1;
	private SmartRefreshLayout refreshLayout;
	public final BaseQuickAdapter<ShortVideoBean, BaseViewHolder> adapter = new BaseQuickAdapter<ShortVideoBean, BaseViewHolder>(R.layout.item_short_video_grid, new ArrayList<>()) {
		@Override
		protected void convert(BaseViewHolder helper, ShortVideoBean item) {
			helper.setText(R.id.tv_title, item.getVideo_name());
			helper.setText(R.id.tv_count, String.valueOf(item.getClickNum()));
			Glide.with(helper.itemView).load(item.getVideo_img()).placeholder(R.drawable.placeholder_video).into((ImageView) helper.getView(R.id.iv_cover));
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.acc_list, container, false);
		RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
		recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
		adapter.bindToRecyclerView(recyclerView);
		adapter.setOnItemClickListener(new MultiClickListener(1, this));
		refreshLayout = view.findViewById(R.id.refreshLayout);
		refreshLayout.setOnRefreshListener(layout -> {
			page = 1;
			loadData();
		});
		refreshLayout.setOnLoadMoreListener(layout -> {
			page++;
			loadData();
		});
		loadData();
		return view;
	}

	public void loadData() {
		int requested = page;
		ShortVideoService.get().getBrowseVideos(requested).compose(new AccountResultCallback(getActivity()))
				.subscribe(new ActivityObserver<ListEntity<ShortVideoBean>>(getActivity(), false) {
					@Override
					public void onHandleSuccess(ListEntity<ShortVideoBean> data) {
						ListPages.fill(adapter, refreshLayout, requested, data);
					}
				});
	}
}
