/*
 * Forwards the index of each newly selected page to a single PageIndexListener created for
 * StarDetailActivity when invoke runs.
 */
package com.ralrenia.cache.ui.page.main

import paging.PageChangeCallbacks

class TopImagePagerSetup(private val activity: StarDetailActivity) : (PageChangeCallbacks) -> Unit {
	override fun invoke(callbacks: PageChangeCallbacks) {
		val indexListener = PageIndexListener(activity)
		callbacks.onSelected { indexListener.invoke(it) }
	}
}
