/*
 * A ListCard variant that differs only in the value it returns from refreshKind.
 */
package panels;

import android.content.Context;
import android.util.AttributeSet;

import cards.ListCard;

public class ListPanel extends ListCard {
	public ListPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected int refreshKind() {
		return 9;
	}
}
