package app.ui.callback;

import android.view.View;

/** Swallows clicks (e.g. on the filter drawer panel so they do not reach the page below). */
public final class NoopClickListener implements View.OnClickListener {
	public final int kind;

	public NoopClickListener(int kind) {
		this.kind = kind;
	}

	@Override
	public void onClick(View view) {
	}
}
