package router;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/** The app's ARouter entry: every postcard goes by the green channel (the app has no interceptors). */
public final class RouterHelper {
	private static final RouterHelper INSTANCE = new RouterHelper();

	private RouterHelper() {
	}

	public static RouterHelper instance() {
		return INSTANCE;
	}

	public Postcard build(String path) {
		return ARouter.getInstance().build(path).greenChannel();
	}
}
