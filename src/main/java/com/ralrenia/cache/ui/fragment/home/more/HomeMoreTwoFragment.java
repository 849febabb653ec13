package com.ralrenia.cache.ui.fragment.home.more;

import android.os.Bundle;
import android.view.*;
import androidx.recyclerview.widget.*;
import com.chad.library.adapter.base.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.adapter.MovieAdapter;
import com.ralrenia.cache.base.BaseImmersiveFragment;
import com.ralrenia.cache.bean.*;
import com.ralrenia.cache.ui.page.main.DispatchingListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import network.*;
/** The full movie list of one section ("more"), paged. */
public class HomeMoreTwoFragment extends BaseImmersiveFragment {
	public BaseQuickAdapter<Movies, BaseViewHolder> adapter;
	public String ext;
	public String pageName;
	public int type;
	public int page = 1;
	public SmartRefreshLayout refreshLayout;

	public static HomeMoreTwoFragment newInstance(int type, String name, String pageName) {
		HomeMoreTwoFragment fragment = new HomeMoreTwoFragment();
		Bundle args = new Bundle();
		args.putInt("type", type);
		args.putString("name", name);
		args.putString("pageName", pageName);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_movie_list, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Bundle args = requireArguments();
		type = args.getInt("type");
		ext = args.getString("name");
		pageName = args.getString("pageName");
		refreshLayout = view.findViewById(R.id.refreshLayout);
		RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
		recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
		adapter = new MovieAdapter();
		adapter.bindToRecyclerView(recyclerView);
		adapter.setOnItemClickListener(new DispatchingListener(3, this));
		refreshLayout.setOnRefreshListener(layout -> {
			page = 1;
			loadData();
		});
		refreshLayout.setOnLoadMoreListener(layout -> {
			page++;
			loadData();
		});
		loadData();
	}

	public void loadData() {
		ApiService.get().getSectionMovies(type, page).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
				.subscribe(new ActivityObserver<ListEntity<Movies>>(getActivity(), false) {
					@Override
					public void onHandleSuccess(ListEntity<Movies> entity) {
						refreshLayout.finishRefresh();
						if (page == 1) {
							adapter.setNewData(entity.getList());
						} else {
							adapter.addData(entity.getList());
						}
						if (entity.getList().size() < 20) {
							refreshLayout.finishLoadMoreWithNoMoreData();
						} else {
							refreshLayout.finishLoadMore();
						}
					}
				});
	}
}
