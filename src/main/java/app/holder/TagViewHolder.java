/*
 * Recycler view holder with helpers that look up a child view by id, typed by the caller, or set a
 * text view's text.
 */
package app.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class TagViewHolder extends RecyclerView.ViewHolder {
	public TagViewHolder(View itemView) {
		super(itemView);
	}

	public <V extends View> V view(int id) {
		return itemView.findViewById(id);
	}

	public void setText(int id, CharSequence text) {
		((TextView) itemView.findViewById(id)).setText(text);
	}
}
