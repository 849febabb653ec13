/*
 * A list adapter for game categories. It marks the row at selectedPosition as selected and reports
 * row clicks, with the current position and item, to the listener. It never changes
 * selectedPosition itself: callers update it, then call clearSelection and markSelection so the
 * old row and the new row redraw.
 */
package games;

import com.chad.library.adapter.base.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.GamesBean;

import java.util.ArrayList;

import adapter.OnItemSelectedListener;

public class GameTypeAdapter extends BaseQuickAdapter<GamesBean, BaseViewHolder> {
	public int selectedPosition;
	public OnItemSelectedListener listener;

	public GameTypeAdapter() {
		super(R.layout.item_game_type, new ArrayList<>());
	}

	@Override
	protected void convert(BaseViewHolder helper, GamesBean item) {
		helper.setText(R.id.tv_name, item.getName());
		// selectedPosition starts at 0, so the first row shows as selected until a caller changes
		// it.
		helper.getView(R.id.tv_name).setSelected(helper.getAdapterPosition() == selectedPosition);
		helper.itemView.setOnClickListener(v -> {
			if (listener != null) {
				listener.onGameItemSelected(helper.getAdapterPosition(), item);
			}
		});
	}

	public int getDataCount() {
		return getData().size();
	}

	public void clearSelection(int position) {
		notifyItemChanged(position);
	}

	public void markSelection(int position) {
		notifyItemChanged(position);
	}
}
