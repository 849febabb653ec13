/*
 * Simple dialog that shows a title and a message; its close view is wired through ClickDispatcher
 * with kind 0 and this dialog.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.ralrenia.cache.R;

public class MessageDialog extends Dialog {

	public MessageDialog(Context context, String title, String content) {
		super(context);
		setContentView(R.layout.dialog_message);
		((TextView) findViewById(R.id.tv_message_title)).setText(title);
		((TextView) findViewById(R.id.tv_message_content)).setText(content);
		findViewById(R.id.tv_message_close).setOnClickListener(new ClickDispatcher(0, this));
	}
}
