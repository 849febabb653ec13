package com.ralrenia.cache.bean

import com.ralrenia.cache.utils.GsonHelper

class StatisticsBean(
	val event: String,
	val page_name: String? = null,
	val ext: String? = null,
	val target_id: String? = null,
	val value: String? = null,
	val time: Long = System.currentTimeMillis() / 1000
) {
	fun toJson(): String = GsonHelper.get().toJson(this)

	companion object {
		fun clickBottomNav(tab: String) = StatisticsBean("click_bottom_nav", value = tab)

		fun createOrder(orderNo: String?, productId: String?) =
			StatisticsBean("create_order", target_id = orderNo, value = productId)

		fun clickVideoCover(ext: String?, pageName: String?, id: String?) =
			StatisticsBean("click_video_cover", pageName, ext, id)

		fun clickChange(pageName: String?, name: String?) =
			StatisticsBean("click_change", pageName, value = name)
	}
}
