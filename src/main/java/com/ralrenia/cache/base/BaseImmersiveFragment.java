/*
 * Configures status and navigation bar styling through ImmersionBar, reports page start, page end
 * and pause to MobclickAgent, and on destroy removes the fragment from RouteNavigator and
 * FragmentRegistry. Subclasses change the bar colours and icon shade by overriding
 * getStatusBarColor, getNavigationBarColor and isDark, which initImmersionBar reads on each call.
 * No lifecycle method here calls initImmersionBar, so a subclass must call one of its overloads
 * itself.
 */
package com.ralrenia.cache.base;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.ralrenia.cache.utils.FragmentRegistry;
import com.umeng.analytics.MobclickAgent;
import com.womomoav.bgaeqbdpbusftbucqejuazbfuekgrfeaifcif.R;

import com.gyf.immersionbar.ImmersionBar;
import lifecycle.LifecycleView;
import router.RouteNavigator;

public class BaseImmersiveFragment extends LifecycleView {
    //上下文
    public Activity mActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The null check keeps a previously stored activity instead of overwriting it with null.
        if (activity != null) {
            mActivity = activity;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void initImmersionBar(View fitView) {
        // Any exception thrown while building the bar setup is only logged, so a failure leaves
        // the bars unstyled instead of crashing the fragment.
        try {
            ImmersionBar immersionBar = ImmersionBar.with(this);
            immersionBar.statusBarDarkFont(isDark());
            // The no-argument overload passes null here.
            immersionBar.titleBar(fitView);
            int statusBarColor = getStatusBarColor();
            immersionBar.statusBarColor(statusBarColor);
            immersionBar.navigationBarColor(getNavigationBarColor());
            immersionBar.navigationBarDarkIcon(isDark());
            immersionBar.init();
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    public int getNavigationBarColor() {
        return R.color.page_bg;
    }

    public int getStatusBarColor(){
        return R.color.tittle_bar_bg;
    }

    public void initImmersionBar() {
        initImmersionBar(null);
    }

    public boolean isDark() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RouteNavigator.unregister(this);
        // Removing the entry stored under keyOf(this) drops the registry's reference to this
        // fragment once it is destroyed.
        FragmentRegistry.registry.remove(FragmentRegistry.keyOf(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(requireContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        requireContext();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        requireContext();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }
}
