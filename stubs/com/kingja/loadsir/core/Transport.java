// Stand-in for LoadSir's Transport (com.kingja.loadsir), written from this app's callers: reaches into a state view.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
	void order(Context context, View view);
}
