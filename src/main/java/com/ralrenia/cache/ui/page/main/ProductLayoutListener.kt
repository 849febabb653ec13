/*
 * Runs once after ProductDetailActivity is laid out. It measures where tv_follow should sit when
 * the app bar is expanded and when it is collapsed. It then pins tv_follow at the start position
 * and registers an AppBarOffsetListener in mode 0 with the start point and the distances to the
 * end point.
 */
package com.ralrenia.cache.ui.page.main

import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.UiUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.ralrenia.cache.R.id

class ProductLayoutListener(private val activity: ProductDetailActivity) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // onGlobalLayout fires on every layout pass, so without this removal each pass would add
        // another offset listener.
        activity.findViewById<AppBarLayout>(id.app_bar).viewTreeObserver.removeOnGlobalLayoutListener(this)
        // Start x is 20dp past the right edge of tv_name.
        val sx = activity.findViewById<TextView>(id.tv_name).right +
                UiUtils.dp2px(activity, 20)
        // Aligns tv_follow's centre with tv_name's centre, measured from productView's top, then
        // adds 5dp; a 60px follow view and a 40px name move it up by 10px.
        val sy = activity.findViewById<ConstraintLayout>(id.productView).top -
                (activity.findViewById<TextView>(id.tv_follow).height / 2 -
                        activity.findViewById<TextView>(id.tv_name).height / 2) +
                UiUtils.dp2px(activity, 5)
        // End x right-aligns tv_follow with a 10dp gap from the screen edge.
        val ex = ScreenUtils.getScreenWidth() -
                activity.findViewById<TextView>(id.tv_follow).width -
                UiUtils.dp2px(activity, 10)

        val statusBarHeight = com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(activity)
        // Centres tv_follow vertically on iv_back, below the status bar.
        val ey = (statusBarHeight + activity.findViewById<ImageView>(id.iv_back).height / 2 -
                activity.findViewById<TextView>(id.tv_follow).height / 2).toInt()

        // Places tv_follow at the start position before any scroll offset arrives.
        val layoutParams = (activity.findViewById<TextView>(id.tv_follow).layoutParams as
                CollapsingToolbarLayout.LayoutParams)
        layoutParams.marginStart = sx
        layoutParams.topMargin = sy
        activity.findViewById<TextView>(id.tv_follow).layoutParams = layoutParams

        // The ranges are end minus start, so factor 1 in the offset listener puts the view exactly
        // at (ex, ey).
        activity.findViewById<AppBarLayout>(id.app_bar).addOnOffsetChangedListener(
            AppBarOffsetListener(activity, sx,
                ex - sx,
                sy,
                ey - sy,
                0
            ))
    }
}
