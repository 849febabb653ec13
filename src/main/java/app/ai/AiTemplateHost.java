/*
 * List adapter for template cards. Each row shows a title and a cover image, and a tap is routed
 * through ClickDispatcher with kind 4 and that row's item.
 */
package app.ai;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.AITemplateBean;

import java.util.ArrayList;

import app.ui.ClickDispatcher;

public class AiTemplateHost extends BaseQuickAdapter<AITemplateBean, BaseViewHolder> {
	public final Activity activity;

	public AiTemplateHost(Activity activity) {
		super(R.layout.item_ai_template, new ArrayList<>());
		this.activity = activity;
	}

	@Override
	protected void convert(BaseViewHolder helper, AITemplateBean item) {
		helper.setText(R.id.tv_title, item.getTitle());
		// The placeholder shows while the cover loads; Glide is tied to the activity, so loads
		// stop when it ends.
		Glide.with(activity).load(item.getCover()).placeholder(R.drawable.ai_placeholder).into((android.widget.ImageView) helper.getView(R.id.iv_cover));
		helper.itemView.setOnClickListener(new ClickDispatcher(this, 4, item));
	}
}
