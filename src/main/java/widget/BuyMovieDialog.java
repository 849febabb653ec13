/*
 * Purchase confirmation dialog whose message fills the buy_movie_content format with the price
 * first and the title second. Cancel dismisses it. Confirm does not dismiss it and only calls the
 * listener, which is assigned after construction and is skipped while null.
 */
package widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.ralrenia.cache.R;

public class BuyMovieDialog extends Dialog {
	public interface OnConfirmListener {
		void onConfirm();
	}

	public final String title;
	public final int price;
	public OnConfirmListener listener;

	public BuyMovieDialog(Context context, String title, int price) {
		super(context, R.style.friend_dialog);
		this.title = title;
		this.price = price;
		setContentView(R.layout.dialog_buy_movie);
		((TextView) findViewById(R.id.tv_buy_content)).setText(
				getContext().getString(R.string.buy_movie_content, price, title));
		findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
		findViewById(R.id.btn_confirm).setOnClickListener(v -> {
			if (listener != null) {
				listener.onConfirm();
			}
		});
	}
}
