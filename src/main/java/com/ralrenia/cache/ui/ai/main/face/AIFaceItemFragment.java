package com.ralrenia.cache.ui.ai.main.face;

import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.AITemplateBean;
import com.ralrenia.cache.ui.page.main.DispatchingListener;
import com.ralrenia.cache.utils.AccountResultCallback;
import com.ralrenia.cache.widget.XTabLayout;

import java.util.ArrayList;

import app.ai.AiTemplateHost;
import network.*;
import com.ralrenia.cache.ui.page.mine.OnAnswer;
import navigation.FragmentLauncher;
public class AIFaceItemFragment extends Fragment {
	public int sortType = 2;
	private RecyclerView recyclerView;
	private AiTemplateHost adapter;
	private final Presenter presenter = new Presenter();

	public AIFaceItemFragment() {
		super(R.layout.fragment_ai_face_item);
	}

	public static AIFaceItemFragment newInstance(int type) {
		return FragmentLauncher.withArgs(new AIFaceItemFragment(), "type", type);
	}

	@Override
	public void onViewCreated(View root, Bundle savedInstanceState) {
		XTabLayout tabs = root.findViewById(R.id.tab_sort);
		for (String title : getResources().getStringArray(R.array.ai_sort_tabs)) {
			tabs.addTab(title);
		}
		tabs.setOnTabSelectedListener(new DispatchingListener(0, this));
		recyclerView = root.findViewById(R.id.rv_list);
		recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
		adapter = new AiTemplateHost(requireActivity());
		recyclerView.setAdapter(adapter);
		presenter.refresh();
	}

	public RecyclerView getRecyclerView() {
		return recyclerView;
	}

	public Presenter getPresenter() {
		return presenter;
	}

	public class Presenter {
		public void refresh() {
			ApiService.get().getAiTemplates(requireArguments().getInt("type"), sortType).compose(new AccountResultCallback(requireActivity()))
					.subscribe(OnAnswer.of(getActivity(), false, (ArrayList<AITemplateBean> templates) -> adapter.setNewData(templates)));
		}
	}
}
