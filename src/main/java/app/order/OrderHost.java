/*
 * Adapter for order rows. Each row binds a title, a status label, a result picture, and more,
 * download and delete buttons whose clicks go through dispatcher objects tagged with kinds; remove
 * drops one item and animates it out.
 */
package app.order;

import android.app.Activity;
import android.content.Context;
import android.view.*;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.AIOrdersBean;

import java.util.*;
import app.holder.TagViewHolder;
import app.ui.*;
public class OrderHost extends RecyclerView.Adapter<TagViewHolder> {
	public final Activity activity;
	public final Context context;
	/**
	 * Backing list that onBindViewHolder reads by position; change it only together with a
	 * matching notify call.
	 */
	public final List<AIOrdersBean> items = new ArrayList<>();

	public OrderHost(Activity activity) {
		this.activity = activity;
		this.context = activity;
	}

	@NonNull
	@Override
	public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new TagViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ai_order, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
		AIOrdersBean item = items.get(position);
		holder.setText(R.id.tv_title, item.getTitle());
		// Status is clamped to 0..2 before indexing the status array, so -1 shows label 0 and 7
		// shows label 2.
		holder.setText(R.id.tv_status, context.getResources().getStringArray(R.array.ai_order_status)[Math.max(0, Math.min(2, item.getStatus()))]);
		ImageView result = holder.view(R.id.iv_result);
		Glide.with(activity).load(item.getSuccessPicture()).placeholder(R.drawable.ai_placeholder).into(result);
		// With no picture the click handler is set to null, which also clears a listener left over
		// from a recycled row.
		result.setOnClickListener(item.getSuccessPicture() == null ? null : new ClickDispatcher(item.getSuccessPicture(), 5, this));
		List<String> images = item.getImages();
		// More is visible only with two or more images, though its listener is set either way.
		holder.view(R.id.tv_more).setVisibility(images != null && images.size() > 1 ? View.VISIBLE : View.GONE);
		holder.view(R.id.tv_more).setOnClickListener(new ActionClickListener(this, 2, images));
		holder.view(R.id.tv_download).setVisibility(item.getSuccessVideo() != null ? View.VISIBLE : View.GONE);
		holder.view(R.id.tv_download).setOnClickListener(new ClickDispatcher(this, 6, item));
		holder.view(R.id.tv_delete).setOnClickListener(new MultiClickListener(this, holder, item, 3));
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public void remove(AIOrdersBean item) {
		// indexOf matches by equals; an item not in the list is ignored, and only the first match
		// is removed.
		int index = items.indexOf(item);
		if (index >= 0) {
			items.remove(index);
			notifyItemRemoved(index);
		}
	}
}
