/*
 * Pages a grid of stars of one kind through the shared PagedListFragment base, which this class
 * supplies with an adapter, a request for each page, a span count and a load-more listener.
 * newInstance stores the kind in the arguments, and request reads it back together with the
 * nation, gender and cup filters taken from the host when that host is a StarsActivity. Tapping a
 * card opens the star detail route with the star's id and avatar.
 */
package com.ralrenia.cache.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.dialogs.MultiClickListener
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.*
import com.ralrenia.cache.R
import com.ralrenia.cache.bean.*
import com.ralrenia.cache.ui.page.main.StarsActivity
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import io.reactivex.Observable
import network.ApiService
import router.RouteNavigator

class StarListFragment : PagedListFragment<Star>() {

	companion object {
		fun newInstance(kind: Int): StarListFragment =
			StarListFragment().apply { arguments = Bundle().apply { putInt("kind", kind) } }
	}

	override fun spanCount() = 3

	override fun loadMoreListener(): OnLoadMoreListener = MultiClickListener(0, this)

	override fun createAdapter(): BaseQuickAdapter<Star, BaseViewHolder> {
		val starAdapter = object : BaseQuickAdapter<Star, BaseViewHolder>(R.layout.item_star, ArrayList()) {
			override fun convert(helper: BaseViewHolder, item: Star) {
				helper.setText(R.id.tvName, item.name)
				// The movie count is followed by the 部 suffix, so 12 is shown as "12部".
				helper.setText(R.id.tvMovieNum, "${item.movie_num}部")
				val avatar = helper.itemView.findViewById<ImageView>(R.id.ivAvatar)
				Glide.with(avatar).load(item.avatar).placeholder(R.drawable.avatar_placeholder).into(avatar)
			}
		}
		starAdapter.setOnItemClickListener { _, _, position ->
			val star = starAdapter.getItem(position)
			// getItem is nullable here, so a tap that yields no star does nothing.
			if (star != null) {
				RouteNavigator.navigate("/star/starDetail", "id", star.id, "avatar", star.avatar)
			}
		}
		return starAdapter
	}

	/**
	 * When the host is not a StarsActivity, filter is null and the nation and gender fall back to
	 * "0" and the cup to an empty value; a missing kind argument falls back to 1.
	 */
	override fun request(page: Int): Observable<BaseEntity<ListEntity<Star>>> = (activity as? StarsActivity).let { filter ->
		ApiService.get().getStarList(arguments?.getInt("kind", 1) ?: 1, page,
			filter?.nationId ?: "0", filter?.genderId ?: "0", filter?.cupId ?: "")
	}
}
