package app.dialogs;

import android.os.Bundle;
import android.view.*;
import androidx.fragment.app.DialogFragment;

import com.ralrenia.cache.R;
import com.ralrenia.cache.base.TaggedClickListener;

/** The nickname editor of UserMangerActivity, its host activity. */
public class BottomDialog extends DialogFragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_modify_nick, container, false);
		view.findViewById(R.id.tv_cancel).setOnClickListener(new TaggedClickListener(1, this));
		view.findViewById(R.id.tv_confirm).setOnClickListener(new app.ui.ActionClickListener(this, 3, requireActivity()));
		return view;
	}

	public <T extends View> T findViewById(int id) {
		return requireView().findViewById(id);
	}
}
