/*
 * Shows a dialog that fetches tag groups from ApiService and lays them out as an expandable grid.
 * Each group row spans a full row of four columns, and its child VideoTags take one column each.
 * onViewCreated wires the finish, commit and reset buttons and then calls loadTags. The adapter
 * and layout manager are built only inside the success callback, after the response arrives.
 * Checking or unchecking a child updates its isSelected flag and selectedTags, with no limit on
 * the count.
 */
package com.ralrenia.cache.ui.page.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrenia.cache.R.id
import com.ralrenia.cache.adapter.ExpandableItemAdapter
import com.ralrenia.cache.bean.ListEntity
import com.ralrenia.cache.bean.MoviesTag
import com.ralrenia.cache.bean.VideoTag
import com.ralrenia.cache.dialog.base.BaseDialogFragment
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.womomoav.bgaeqbdpbusftbucqejuazbfuekgrfeaifcif.R
import network.ActivityObserver
import network.ApiService
import app.player.RxHelper

class TagDialogFragment: BaseDialogFragment() {

    /**
     * Filled and emptied only by the child-click listener set in loadTags.
     */
    @JvmField val selectedTags = ArrayList<VideoTag>()
    /**
     * Stays null until a response with a non-empty list arrives.
     */
    @JvmField var adapter: ExpandableItemAdapter? = null
    companion object {
        /**
         * Item type that marks group rows; children are given type 1.
         */
        const val defaultType = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 主题中可通过调整属性值来改变dialog的外观效果，详见setStyle方法的JavaDoc
        setStyle(DialogFragment.STYLE_NORMAL, R.style.friend_dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.activity_tag, container, false)
    }

    fun loadTags() {
        // Requires the hosting activity to be an RxAppCompatActivity, or the cast throws.
        RxHelper.bind(activity as RxAppCompatActivity, ApiService.get().getTag()).subscribe(object : ActivityObserver<ListEntity<MoviesTag>>(activity, false) {
            override fun onHandleSuccess(moviesTagListEntity: ListEntity<MoviesTag>) {
                // A null or empty list returns early, leaving adapter null and the grid unset.
                if (moviesTagListEntity.list == null || moviesTagListEntity.list?.size == 0) {
                    return
                }

                // Each group becomes a top-level item, and its tag_list children are attached as
                // its sub-items.
                moviesTagListEntity.list!!.forEach { tag: MoviesTag ->
                    tag.itemType = defaultType
                    // 为子节点[二级菜单]设置类型
                    tag.tag_list.forEach { child ->
                        child.type = 1
                        tag.addSubItem(child)
                    }

                }
                adapter = ExpandableItemAdapter(moviesTagListEntity.list)

                // 设置自定义的布局管理器,以实现分组Item占据一整行
                val layoutManager =
                    GridLayoutManager(this@TagDialogFragment.context, 4).apply {
                        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int {
                                // Example: a group followed by six children takes one full row,
                                // then rows of 4 and 2 children.
                                val type = adapter!!.data[position].itemType
                                return if (type == defaultType) 4 else 1
                            }
                        }
                    }

                // view is null if the fragment's view is gone when the response arrives; the safe
                // calls then skip setup.
                this@TagDialogFragment.view?.findViewById<RecyclerView>(R.id.tagRv)?.layoutManager = layoutManager
                this@TagDialogFragment.view?.findViewById<RecyclerView>(R.id.tagRv)?.adapter = adapter

                // 默认展开视频分类列表树形层级的最外层(即二级菜单)
                adapter?.expandAll()
                // Unlike TagCheckListener, this listener enforces no maximum and leaves group
                // counts unchanged.
                adapter?.setOnItemChildClickListener { quickAdapter, itemView, position ->
                    val tag = quickAdapter.data[position] as VideoTag
                    tag.isSelected = (itemView as CheckBox).isChecked
                    if ((itemView as CheckBox).isChecked) {
                        selectedTags.add(tag)
                    } else {
                        selectedTags.remove(tag)
                    }
                }
            }
        })
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.btnFinish).setOnClickListener(View.OnClickListener {
            dialog?.dismiss()
        })
        // Commit and reset clicks go to ClickDispatcher instances that receive this fragment.
        requireView().findViewById<Button>(R.id.btnCommit).setOnClickListener(app.dialogs.ClickDispatcher(24, this))
        requireView().findViewById<Button>(R.id.btnReset).setOnClickListener(com.google.android.material.search.ClickDispatcher(20, this))
        com.gyf.immersionbar.ImmersionBar.with(this).init()
        // Called here because the callback looks up tagRv through the fragment's view.
        loadTags()
    }
    override fun getDialogHeight(): Int {
        // The dialog is 300 less than the base class's height.
        return super.getDialogHeight() - 300
    }
}
