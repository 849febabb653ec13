/*
 * A dialog that cannot be cancelled and shows one ad picture, loaded with Glide with a placeholder
 * drawable. Tapping the image goes to an AdClickListener built for the item. The close view
 * dismisses and then calls cancelListener if one is set.
 */
package dialogs;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.AdDataItem;
import com.ralrenia.cache.dialog.base.BaseDialog;

import app.ui.AdClickListener;

public class HomeAdDialog extends BaseDialog {
	public final AdDataItem item;
	public CancelListener cancelListener;

	public HomeAdDialog(AdDataItem item) {
		this.item = item;
	}

	@Override
	public int getLayoutId() {
		return R.layout.dialog_home_ad;
	}

	@Override
	public boolean canCancel() {
		return false;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		ImageView image = (ImageView) findViewById(R.id.iv_home_ad);
		Glide.with(this).load(item.getPic()).placeholder(R.drawable.app_translate).into(image);
		image.setOnClickListener(new AdClickListener(image, item, 0));
		findViewById(R.id.iv_close).setOnClickListener(v -> {
			// Dismisses before calling the listener, so the callback runs after the dialog has
			// started closing.
			dismiss();
			if (cancelListener != null) {
				cancelListener.onCancel();
			}
		});
	}

	public interface CancelListener {
		void onCancel();
	}
}
