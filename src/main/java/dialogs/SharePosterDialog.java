/*
 * A poster dialog with a refresh view and a close view. Refresh uses a TaggedClickListener built
 * with code 4 and this dialog. The constructor calls that same listener once with a null view, so
 * a first fetch starts on creation, and the text arrives later through showContent.
 */
package dialogs;

import android.app.*;
import android.widget.TextView;

import com.ralrenia.cache.R;
import com.ralrenia.cache.base.TaggedClickListener;

public class SharePosterDialog extends Dialog {
	public final Activity activity;

	public SharePosterDialog(Activity activity) {
		super(activity);
		this.activity = activity;
		setContentView(R.layout.dialog_share_poster);
		TaggedClickListener fetch = new TaggedClickListener(4, this);
		findViewById(R.id.tv_poster_refresh).setOnClickListener(fetch);
		findViewById(R.id.tv_poster_close).setOnClickListener(v -> dismiss());
		fetch.onClick(null);
	}

	public void showContent(String content) {
		((TextView) findViewById(R.id.tv_poster_content)).setText(content);
	}
}
