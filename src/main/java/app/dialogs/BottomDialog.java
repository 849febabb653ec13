/*
 * Dialog fragment that inflates the nick-editing layout; its cancel and confirm views go to tagged
 * click listeners that receive this fragment.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.*;
import androidx.fragment.app.DialogFragment;

import com.ralrenia.cache.R;
import com.ralrenia.cache.base.TaggedClickListener;
import app.util.UiUtils;

public class BottomDialog extends DialogFragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_modify_nick, container, false);
		UiUtils.onClick(view, R.id.tv_cancel, new TaggedClickListener(1, this));
		// requireActivity works here because onCreateView runs while the fragment is attached.
		UiUtils.onClick(view, R.id.tv_confirm, new app.ui.ActionClickListener(this, 3, requireActivity()));
		return view;
	}

	/**
	 * Looks up a view in the fragment's root view; it throws if called before onCreateView returns
	 * or after the view is destroyed.
	 */
	public <T extends View> T findViewById(int id) {
		return requireView().findViewById(id);
	}
}
