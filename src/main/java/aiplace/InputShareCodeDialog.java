/*
 * Dialog fragment that asks for a share code, rejects blank input and binds the code through the
 * API. It closes only after the server reports success.
 */
package aiplace;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.*;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ralrenia.cache.R;
import com.ralrenia.cache.utils.*;
import network.*;
public class InputShareCodeDialog extends DialogFragment {
	@NonNull
	@Override
	public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
		View content = getLayoutInflater().inflate(R.layout.dialog_input_share_code, null);
		EditText input = content.findViewById(R.id.et_code);
		AlertDialog dialog = new AlertDialog.Builder(requireContext()).setTitle(R.string.ai_share_code_title).setView(content)
				.setNegativeButton(R.string.money_cancel, null)
				.setPositiveButton(R.string.money_confirm, null).create();
		dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
			// Surrounding whitespace is trimmed, so input of only spaces counts as empty.
			String code = input.getText().toString().trim();
			if (code.isEmpty()) {
				ToastUtils.show(getContext(), R.string.ai_share_code_empty);
				return;
			}
			ApiService.get().bindAiShareCode(code).compose(new AccountResultCallback(requireActivity()))
					.subscribe(new ActivityObserver<Object>(requireActivity(), true) {
						@Override
						public void onHandleSuccess(Object result) {
							ToastUtils.show(context, R.string.ai_share_code_done);
							// Uses the state-loss-tolerant dismiss because the response may arrive
							// after the host has saved its state.
							dismissAllowingStateLoss();
						}
					});
		}));
		return dialog;
	}
}
