package callback;

import com.kingja.loadsir.callback.Callback;
import com.ralrenia.cache.R;

/** The nothing-here page of a LoadSir-wrapped view. */
public class EmptyCallback extends Callback {
	@Override
	protected int onCreateView() {
		return R.layout.layout_empty_callback;
	}
}
