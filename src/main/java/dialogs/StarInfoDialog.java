/*
 * A bottom sheet that shows a StarDetailData passed under the "info" argument key. The name goes
 * into one view, and the other fields are formatted through one string resource into a second
 * view.
 */
package dialogs;

import android.os.Bundle;
import android.view.*;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.StarDetailData;

public class StarInfoDialog extends BottomSheetDialogFragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_star_info, container, false);
		// If there are no arguments or no "info" entry, the inflated views keep their layout
		// defaults.
		StarDetailData info = getArguments() == null ? null : (StarDetailData) getArguments().getSerializable("info");
		if (info != null) {
			((TextView) view.findViewById(R.id.tvInfoName)).setText(info.getName());
			((TextView) view.findViewById(R.id.tvInfo)).setText(getString(R.string.star_info_format, text(info.getNation()),
					text(info.getGender()), text(info.getBirthday()), text(info.getHeight()), text(info.getCup()),
					info.getMovie_num(), text(info.getIntro())));
		}
		return view;
	}

	/**
	 * Null or empty fields come out as a dash, so blanks read as "-" in the formatted text. The
	 * movie count is passed as it is.
	 */
	private static String text(String value) {
		return value == null || value.isEmpty() ? "-" : value;
	}
}
