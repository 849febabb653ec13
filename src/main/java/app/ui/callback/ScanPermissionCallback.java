/*
 * Routes to /app/scanLogin once the requested permissions are granted; any denial, permanent or
 * not, shows a fixed toast on the fragment's activity instead.
 */
package app.ui.callback;

import com.blankj.utilcode.util.PermissionUtils;
import com.ralrenia.cache.ui.fragment.MineFragment;
import com.ralrenia.cache.utils.ToastUtils2;

import router.RouteNavigator;

import java.util.List;

public final class ScanPermissionCallback implements PermissionUtils.FullCallback {
    public final MineFragment fragment;

    public ScanPermissionCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGranted(List<String> permissionsGranted) {
        RouteNavigator.navigate("/app/scanLogin");
    }

    @Override
    public final void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
        ToastUtils2.show(this.fragment.mActivity, "请打开相机和存储权限");
    }
}
