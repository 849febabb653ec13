package callback;

import com.kingja.loadsir.callback.Callback;
import com.ralrenia.cache.R;

/** The load-failed page of a LoadSir-wrapped view: a tap-to-retry message. */
public class ErrorCallback extends Callback {
	@Override
	protected int onCreateView() {
		return R.layout.layout_error_callback;
	}
}
