/*
 * Bottom sheet that builds one text row per option string and reports the tapped index to the
 * listener. The cancel view is routed through ClickDispatcher kind 1.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.*;
import android.widget.*;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ralrenia.cache.R;
import app.util.UiUtils;

public class OptionsBottomSheet extends BottomSheetDialogFragment {
	private final String[] options;
	private final OnOptionListener listener;

	public OptionsBottomSheet(String[] options, OnOptionListener listener) {
		this.options = options;
		this.listener = listener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_options, container, false);
		LinearLayout list = view.findViewById(R.id.ll_options);
		for (int i = 0; i < options.length; i++) {
			TextView option = (TextView) inflater.inflate(R.layout.item_option, list, false);
			option.setText(options[i]);
			// Copies the loop index into an effectively final local, so each lambda keeps its own
			// row number.
			int which = i;
			option.setOnClickListener(v -> {
				// Closes the sheet before the listener runs; allowing state loss keeps a tap after
				// the state is saved from throwing.
				dismissAllowingStateLoss();
				listener.onOption(which);
			});
			list.addView(option);
		}
		UiUtils.onClick(view, R.id.tv_options_cancel, new ClickDispatcher(1, this));
		return view;
	}

	public interface OnOptionListener {
		void onOption(int which);
	}
}
