/*
 * Handles checkbox taps in TagActivityNew's tag grid. A tap adds the tag to or removes it from
 * activity.videoTags, rejecting any selection that would push the list past 10. It then syncs each
 * VideoTag with a matching id and adjusts its parent MoviesTag's selectedCount. The commit button
 * label shows the number of distinct ids, and tagAdapter is refreshed.
 */
package com.ralrenia.cache.ui.page.main

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralrenia.cache.PlayerApplication
import com.ralrenia.cache.R.id
import com.ralrenia.cache.bean.MoviesTag
import com.ralrenia.cache.bean.VideoTag
import com.ralrenia.cache.utils.ToastUtils2
import com.womomoav.bgaeqbdpbusftbucqejuazbfuekgrfeaifcif.R

class TagCheckListener(private val activity: TagActivityNew) :
    BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        view as CheckBox
        val checked = view.isChecked
        // Assumes the clicked row holds a VideoTag; otherwise the cast throws.
        val targetTag = adapter.data[position] as VideoTag
        val tagList = activity.videoTags

        if (checked) {
            tagList.add(targetTag)
        } else {
            tagList.remove(targetTag)
        }
        // A tag that would be the 11th is removed again and its box unchecked, and the method
        // returns before any flag or group count changes.
        if (tagList.size > 10) {
            tagList.remove(targetTag)
            view.isChecked = false
            ToastUtils2.show(PlayerApplication.instance, activity.getString(R.string.more_than_ten))
            return
        }

        // 2.更新视频分类的状态(选中 VS 未选中)
        targetTag.isSelected = checked

        // Every VideoTag sharing the target's id is updated, and each match moves its own group's
        // count by one.
        for (item in adapter.data) {
            // 3.1 判断 item 的类型
            if (item !is VideoTag)
                continue

            // 3.3 匹配当前选中的 视频分类
            val isSame = item.id == targetTag.id

            if (isSame) {
                // 3.4 更新当前视频分类的 状态
                item.isSelected = checked

                // 3.5 获取 item 的父级节点[二级菜单], 并更新选中的数量
                @Suppress("UNCHECKED_CAST")
                val group = adapter.data[(adapter as BaseQuickAdapter<Any?, *>).getParentPosition(item)] as MoviesTag
                group.selectedCount =
                    if (item.isSelected) {
                        // Skips adding when the list already contains an equal item, since the
                        // target was already added above.
                        if (!tagList.contains(item) ) {
                            tagList.add(item)

                        }
                        group.selectedCount + 1
                    } else {
                        tagList.remove(item)
                        group.selectedCount - 1
                    }
            }
        }
        // Counting distinct non-null ids means two entries with the same id show as "确认(1)"; with
        // none, the button is disabled.
        val ids = HashSet<String>()
        tagList.forEach {
            it.id?.let { it1 -> ids.add(it1) }
        }
        if (ids.size > 0) {
            activity.findViewById<Button>(id.btnCommit).text = "确认(${ids.size.toString()})"
            activity.findViewById<Button>(id.btnCommit).isClickable = true
        } else {
            activity.findViewById<Button>(id.btnCommit).text = "确认"
            activity.findViewById<Button>(id.btnCommit).isClickable = false
        }
        // 当点击视频分类时,通知适配器刷新
        activity.tagAdapter.notifyDataSetChanged()
    }

}
