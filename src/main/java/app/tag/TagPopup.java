/*
 * Builds a vertical popup with one text row per child tag and reports a tapped child through the
 * listener field.
 */
package app.tag;

import android.app.Activity;
import android.widget.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.imagine.Tags;

import java.util.List;

import app.popup.PopupView;

public class TagPopup {
	public TagPopupCallback listener;
	public PopupView popup;

	public TagPopup(Activity activity, List<Tags> childTags) {
		// With null or empty children the constructor returns early and popup stays null, so
		// callers must check it before showing or dismissing.
		if (childTags == null || childTags.isEmpty()) {
			return;
		}
		LinearLayout content = new LinearLayout(activity);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setBackgroundResource(R.color.money_item_bg);
		for (Tags child : childTags) {
			TextView view = new TextView(activity);
			// Padding values are raw pixels, not dp.
			view.setPadding(24, 16, 24, 16);
			view.setText(child.getName());
			// listener is read at click time, so it may be assigned after construction.
			view.setOnClickListener(v -> {
				if (listener != null) {
					listener.onChildSelected(child);
				}
			});
			content.addView(view);
		}
		popup = new PopupView(content);
	}
}
