/*
 * Stores the index of each newly selected pager page in StarsActivity.selectedTabIndex.
 */
package com.ralrenia.cache.ui.page.main

import paging.PageChangeCallbacks

class StarsPagerSetup(private val activity: StarsActivity) : (PageChangeCallbacks) -> Unit {
	override fun invoke(callbacks: PageChangeCallbacks) {
		callbacks.onSelected { activity.selectedTabIndex = it }
	}
}
