/*
 * Moves a follow view between two positions as the app bar collapses, using factor =
 * |verticalOffset| / totalScrollRange, which is 0 when fully expanded and 1 when fully collapsed.
 * The view's margins go from (sx, sy) toward (sx + xRange, sy + yRange) in step with the factor.
 * Mode 0 drives ProductDetailActivity's tv_follow and swaps productView with mTitle at the two
 * ends of the scroll. Any other mode drives StarDetailActivity's btnFollow, fades its cover and
 * header views, and posts an AlphaEvent with 1 - factor. ProductLayoutListener builds the mode-0
 * instance once layout sizes are known.
 */
package com.ralrenia.cache.ui.page.main

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.ralrenia.cache.R.id
import com.ralrenia.cache.base.BaseActivity
import event.AlphaEvent
import kotlin.math.abs

/**
 * 标题偏移持听者
 */
class AppBarOffsetListener(
    private val activity: BaseActivity, private val sx: Int, private val xRange: Int,
    private val sy: Int, private val yRange: Int, private val mode: Int
) : AppBarLayout.OnOffsetChangedListener {

    /**
     * Example: totalScrollRange 600 and verticalOffset -300 give factor 0.5, so marginStart
     * becomes sx + 0.5 * xRange.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException if mode 0 is paired with any other activity
                // type.
                activity as ProductDetailActivity
                if (verticalOffset == 0) {
                    activity.findViewById<ConstraintLayout>(id.productView).visibility = View.VISIBLE
                    activity.findViewById<TextView>(id.mTitle).visibility = View.INVISIBLE
                }
                else {
                    // Partway through the scroll neither branch runs, so productView and mTitle
                    // keep whatever visibility the last end state set.
                    if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                        activity.findViewById<TextView>(id.mTitle).visibility = View.VISIBLE
                        activity.findViewById<ConstraintLayout>(id.productView).visibility = View.INVISIBLE
                    }
                }
                val layoutParams = (activity.findViewById<TextView>(id.tv_follow).layoutParams as
                        CollapsingToolbarLayout.LayoutParams)
                val factor = abs(verticalOffset) / appBarLayout.totalScrollRange.toFloat()
                val old = layoutParams.marginStart to layoutParams.topMargin
                layoutParams.marginStart = (sx + factor * xRange).toInt()
                // Only the product is truncated here, so sy 100, factor 0.5 and yRange -41 give
                // 100 + (-20) = 80.
                layoutParams.topMargin = sy + (factor * yRange).toInt()
                // Assigned back only on a change: each layout reports the offset again.
                if (old != layoutParams.marginStart to layoutParams.topMargin) activity.findViewById<TextView>(id.tv_follow).layoutParams = layoutParams
                activity.findViewById<TextView>(id.tv_follow).visibility = View.VISIBLE
            }
            else -> {
                activity as StarDetailActivity
                val factor = abs(verticalOffset) / appBarLayout.totalScrollRange.toFloat()
                // reverse runs the other way: 1 when expanded, 0 when collapsed.
                val reverse = 1 - factor
                org.greenrobot.eventbus.EventBus.getDefault().post(AlphaEvent(reverse))
                // 透明修改
                activity.findViewById<View>(id.vCover).alpha = factor
                activity.findViewById<ConstraintLayout>(id.layoutTopInfo).alpha = reverse
                activity.findViewById<TextView>(id.tvPicIndex).alpha = reverse
                // 渐变动画
                val layoutParams = (activity.findViewById<Button>(id.btnFollow).layoutParams as
                        FrameLayout.LayoutParams)
                val old = layoutParams.marginStart to layoutParams.topMargin
                layoutParams.marginStart = (sx + factor * xRange).toInt()
                // Here the whole sum is truncated, unlike mode 0: sy 100, factor 0.5 and yRange
                // -41 give (100 - 20.5).toInt() = 79.
                layoutParams.topMargin = (sy + factor * yRange).toInt()
                if (old != layoutParams.marginStart to layoutParams.topMargin) activity.findViewById<Button>(id.btnFollow).layoutParams = layoutParams
                activity.findViewById<Button>(id.btnFollow).visibility = View.VISIBLE
            }
        }
    }
}
