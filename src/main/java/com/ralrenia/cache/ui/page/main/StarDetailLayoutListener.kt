/*
 * Places the follow button on the star detail page once the app bar has been laid out. It then
 * gives the button's start position and travel distances to an AppBarOffsetListener that moves it
 * as the bar scrolls. The coordinates use real view sizes and positions, which exist only after
 * layout.
 */
package com.ralrenia.cache.ui.page.main

import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.AppBarLayout
import com.ralrenia.cache.R
import com.gyf.immersionbar.ImmersionBar
import app.util.UiUtils

/**
 * 监听布局完成事件，执行后续逻辑
 */
class StarDetailLayoutListener(private val activity: StarDetailActivity) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Removing itself first makes this run once; otherwise every later layout pass would add
        // another offset listener.
        activity.findViewById<AppBarLayout>(R.id.appbar)
            .viewTreeObserver.removeOnGlobalLayoutListener(this)
            // 计算中间值
            val centerX = activity.findViewById<TextView>(R.id.tvStarName).right + UiUtils.dp2px(activity, 10)
            // Example: top 400, button height 36 and name height 24 give 400 - (18 - 12) = 394.
            val centerY: Int = (activity.findViewById<ConstraintLayout>(R.id.layoutTopInfo).top -
                    (activity.findViewById<Button>(R.id.btnFollow).height / 2 - activity.findViewById<TextView>(R.id.tvStarName).height / 2))
            // 计算最终的坐标
            val finalX = com.blankj.utilcode.util.ScreenUtils.getScreenWidth() - activity.findViewById<Button>(R.id.btnFollow).width - UiUtils.dp2px(activity, 10)
            // 計算bar header的位置
            val statusBarHeight = ImmersionBar.getStatusBarHeight(activity)
            val toolBarHeight = statusBarHeight + activity.findViewById<ImageView>(R.id.btnBack).height / 2
            // Example: status bar 60, back button 48 and follow button 36 give 60 + 24 - 18 = 66.
            // finalX, computed above, keeps the button 10dp in from the right edge, so a 1080
            // screen, a 200 button and 10dp as 30 give 850.
            val finalY: Int = toolBarHeight - (activity.findViewById<Button>(R.id.btnFollow).height / 2)
            // 更新位置
            val lp = activity.findViewById<Button>(R.id.btnFollow).layoutParams as FrameLayout.LayoutParams

            // The cast requires btnFollow's parent to be a FrameLayout; the start point is applied
            // as margins.
            lp.setMarginStart(centerX)
            lp.topMargin = centerY


            // The listener receives distances rather than end points, so each end equals its start
            // plus its distance.
            activity.findViewById<Button>(R.id.btnFollow).layoutParams = lp;
            // 监听滑动事件，执行动画效果
            activity.findViewById<AppBarLayout>(R.id.appbar)
                .addOnOffsetChangedListener(
                    AppBarOffsetListener(
                        activity,
                        centerX, //初始X
                        finalX - centerX, // 距离X
                        centerY, // 初始Y
                        finalY - centerY, // 距离Y
                        1
                    )
                )
    }
}
