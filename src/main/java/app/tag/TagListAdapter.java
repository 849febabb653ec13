/*
 * Lists already chosen tags as labelled rows; each row's click goes to an ActionClickListener
 * built from this adapter, kind 1 and the tag.
 */
package app.tag;

import android.view.*;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.imagine.Tags;

import java.util.*;
import app.holder.TagViewHolder;
import app.ui.ActionClickListener;

public class TagListAdapter extends RecyclerView.Adapter<TagViewHolder> {
	/**
	 * Public and replaceable; getItemCount reads it directly, so whoever changes or swaps this
	 * list must notify the adapter.
	 */
	public List<Tags> items = new ArrayList<>();

	@NonNull
	@Override
	public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new TagViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ai_tag_selected, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
		Tags item = items.get(position);
		holder.setText(R.id.tv_tag, item.label());
		holder.itemView.setOnClickListener(new ActionClickListener(this, 1, item));
	}

	@Override
	public int getItemCount() {
		return items.size();
	}
}
