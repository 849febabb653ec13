/*
 * A click listener that ignores every click; kind is stored in a public field but never changes
 * the behaviour.
 */
package app.ui.callback;

import android.view.View;

public final class NoopClickListener implements View.OnClickListener {
	public final int kind;

	public NoopClickListener(int kind) {
		this.kind = kind;
	}

	@Override
	public void onClick(View view) {
	}
}
