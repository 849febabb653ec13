// Shell for a library-internal class that the shrinker merged into the app's dispatchers (CameraX PreviewView); not served here, only the members called.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
	public PreviewView(Context context) {
		super(context);
	}

	public PreviewView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public enum StreamState {
		IDLE,
		STREAMING
	}
}
