/*
 * Singleton wrapper around ARouter whose build applies greenChannel, which makes ARouter skip its
 * interceptors for every route built here.
 */
package router;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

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
