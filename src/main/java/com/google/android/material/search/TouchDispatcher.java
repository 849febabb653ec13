/*
 * Touch listener that, for kind 2, lets touches from logged-in users pass through. For logged-out
 * users it consumes the touch and opens the login route when the finger lifts. Other kinds never
 * consume the touch.
 */
package com.google.android.material.search;

import android.view.*;
import com.ralrenia.cache.PlayerApplication;

import router.RouteNavigator;

public final class TouchDispatcher implements View.OnTouchListener {
	public final int kind;
	public final Object target;

	public TouchDispatcher(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (kind) {
			case 2:
				if (!PlayerApplication.instance.isNotLoggedIn()) {
					return false;
				}
				// Acting only on ACTION_UP opens login once per gesture rather than on the down
				// and move events too.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					RouteNavigator.navigate("/app/login");
				}
				return true;
			default:
				return false;
		}
	}
}
