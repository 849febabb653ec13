// Stand-in for the QR scanner screen of "/app/scanLogin": the camera is a device the app can't have here.
package com.ralrenia.cache.ui.page.scan;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ScanLoginActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText("扫码登录：此处无相机");
		setContentView(text);
	}
}
