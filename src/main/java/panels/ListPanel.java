package panels;

import android.content.Context;
import android.util.AttributeSet;

import cards.ListCard;

/** A ListCard laid out as a full-width panel; its refresh button is TaggedClickListener kind 9. */
public class ListPanel extends ListCard {
	public ListPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected int refreshKind() {
		return 9;
	}
}
