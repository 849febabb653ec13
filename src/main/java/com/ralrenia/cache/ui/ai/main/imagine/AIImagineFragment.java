package com.ralrenia.cache.ui.ai.main.imagine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.imagine.Tags;
import com.ralrenia.cache.ui.page.ai.AIPresenter;
import com.ralrenia.cache.utils.*;
import java.util.*;
import app.config.TagSelection;
import app.dialogs.ClickDispatcher;
import app.tag.*;
import app.ui.RouteClickListener;
import network.*;
import com.ralrenia.cache.ui.page.mine.ListPages;
import com.ralrenia.cache.ui.page.mine.OnAnswer;
import app.util.UiUtils;
public class AIImagineFragment extends Fragment {
	public TagAdapter tagAdapter;
	public TagListAdapter selectedAdapter;
	private EditText prompt;

	public AIImagineFragment() {
		super(R.layout.fragment_ai_imagine);
	}

	@Override
	public void onViewCreated(View root, Bundle savedInstanceState) {
		prompt = root.findViewById(R.id.et_prompt);
		tagAdapter = new TagAdapter(requireActivity());
		ListPages.bind(root.findViewById(R.id.rv_tags), 4, tagAdapter);
		selectedAdapter = new TagListAdapter();
		RecyclerView selected = root.findViewById(R.id.rv_selected);
		selected.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
		selected.setAdapter(selectedAdapter);
		TagSelection.selectedTags.setValue(new ArrayList<>());
		TagSelection.selectedTags.observe(getViewLifecycleOwner(), list -> {
			selectedAdapter.items = new ArrayList<>(list);
			selectedAdapter.notifyDataSetChanged();
		});
		TagSelection.changed.observe(getViewLifecycleOwner(), changed -> {
			if (Boolean.TRUE.equals(changed)) {
				tagAdapter.notifyDataSetChanged();
			}
		});
		UiUtils.onClick(root, R.id.tv_submit, new ClickDispatcher(8, this));
		UiUtils.onClick(root, R.id.tv_share, new RouteClickListener(1));
		ApiService.get().getAiTags().compose(new AccountResultCallback(requireActivity())).subscribe(OnAnswer.of(getActivity(), false, (ArrayList<Tags> list) -> {
			tagAdapter.items.clear();
			tagAdapter.items.addAll(list);
			tagAdapter.notifyDataSetChanged();
		}));
	}

	public void submitTask() {
		List<Tags> selected = TagSelection.selectedTags.getValue();
		String text = prompt.getText().toString().trim();
		if (selected.isEmpty() && text.isEmpty()) {
			ToastUtils.show(getContext(), R.string.ai_imagine_empty);
			return;
		}
		List<String> ids = new ArrayList<>();
		for (Tags tag : selected) {
			ids.add(tag.getSelectTag() == null ? tag.getId() : tag.getId() + ":" + tag.getSelectTag().getId());
		}
		AIPresenter.submitTask(requireActivity(), 5, "", null, TextUtils.join(",", ids), text);
	}
}
