/*
 * Base RecyclerView adapter that inflates the same layout for every row and hands each element to
 * convert, so subclasses only implement binding.
 */
package baseadapter;

import android.view.*;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.*;
public abstract class SimpleListAdapter<T> extends RecyclerView.Adapter<SimpleViewHolder> {
	protected final List<T> data;
	private final int layoutResId;

	public SimpleListAdapter(List<T> data, int layoutResId) {
		// A null list becomes an empty one. A non-null list is kept as is, so the caller and the
		// adapter share it and changes need a notify call.
		this.data = data == null ? new ArrayList<>() : data;
		this.layoutResId = layoutResId;
	}

	/**
	 * The item arrives as Object, so implementations cast it to their element type themselves.
	 */
	public abstract void convert(SimpleViewHolder holder, Object item);

	public List<T> getData() {
		return data;
	}

	@NonNull
	@Override
	public SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new SimpleViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull SimpleViewHolder holder, int position) {
		convert(holder, data.get(position));
	}

	@Override
	public int getItemCount() {
		return data.size();
	}
}
