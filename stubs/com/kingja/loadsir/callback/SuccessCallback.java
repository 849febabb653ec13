// Stand-in for LoadSir's SuccessCallback (com.kingja.loadsir), written from this app's callers: the loaded content itself.
package com.kingja.loadsir.callback;

public final class SuccessCallback extends Callback {
	@Override
	protected int onCreateView() {
		return 0;
	}
}
