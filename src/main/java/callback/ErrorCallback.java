/*
 * LoadSir state that shows the error layout.
 */
package callback;

import com.kingja.loadsir.callback.Callback;
import com.ralrenia.cache.R;

public class ErrorCallback extends Callback {
	@Override
	protected int onCreateView() {
		return R.layout.layout_error_callback;
	}
}
