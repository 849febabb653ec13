// Shell for a library-internal class that the shrinker merged into the app's dispatchers (Material DropdownMenuEndIconDelegate, package-private there); only the members called.
package com.google.android.material.textfield;

import android.view.View;
import android.widget.TextView;

public class k_2 {
	public TextView h;
	public View d_3;

	public void u() {
	}
}
