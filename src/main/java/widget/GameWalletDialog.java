/*
 * Notice dialog that forwards its tv_know click to the public listener. The listener starts as a
 * MultiClickListener bound to this dialog and may be replaced.
 */
package widget;

import android.app.Dialog;
import android.content.Context;

import com.ralrenia.cache.R;

import app.dialogs.MultiClickListener;

public class GameWalletDialog extends Dialog {
	public OnActionListener listener = new MultiClickListener(0, this);

	public GameWalletDialog(Context context) {
		super(context);
		setContentView(R.layout.dialog_game_wallet);
		findViewById(R.id.tv_know).setOnClickListener(v -> listener.e());
	}

	public interface OnActionListener {
		void e();
	}
}
