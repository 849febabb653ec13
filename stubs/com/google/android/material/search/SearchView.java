// Shell for a library-internal class that the shrinker merged into the app's dispatchers (Material SearchView, absent from the served Material 1.4.0); only the members called.
package com.google.android.material.search;

import android.view.View;
import android.widget.EditText;

public class SearchView {
	public EditText j;
	public View g;

	public void j() {
	}
}
