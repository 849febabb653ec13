/*
 * Shows a list of Tags as selectable chips in a RecyclerView. Callers fill items directly. Each
 * bound row gets a MultiClickListener built from the tag, this adapter, the holder and kind 2.
 * refreshTag and showSelected let outside code, such as TagPopupCallback, redraw one tag after its
 * selection changes.
 */
package app.tag;

import android.app.Activity;
import android.view.*;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.imagine.Tags;

import java.util.*;
import app.holder.TagViewHolder;
import app.ui.MultiClickListener;

public class TagAdapter extends RecyclerView.Adapter<TagViewHolder> {
	public final Activity activity;
	public final List<Tags> items = new ArrayList<>();

	public TagAdapter(Activity activity) {
		this.activity = activity;
	}

	@NonNull
	@Override
	public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new TagViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ai_tag, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
		Tags item = items.get(position);
		holder.setText(R.id.tv_tag, item.label());
		holder.view(R.id.tv_tag).setSelected(item.getSelected());
		// The chip is enabled only when isAIVip() is true for that tag, and this is set separately
		// from its selected state.
		holder.view(R.id.tv_tag).setEnabled(item.isAIVip());
		holder.itemView.setOnClickListener(new MultiClickListener(item, this, holder, 2));
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	/**
	 * Finds the tag by equality in items; a tag that is not in the list gives index -1 and is
	 * ignored rather than passed to notifyItemChanged.
	 */
	public void refreshTag(Tags item) {
		int index = items.indexOf(item);
		if (index >= 0) {
			notifyItemChanged(index);
		}
	}

	/**
	 * Updates the given holder's views at once, without waiting for the rebind that
	 * notifyItemChanged schedules.
	 */
	public void showSelected(TagViewHolder holder, Tags item) {
		holder.view(R.id.tv_tag).setSelected(item.getSelected());
		holder.setText(R.id.tv_tag, item.label());
	}
}
