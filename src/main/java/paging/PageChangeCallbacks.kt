/*
 * ViewPager listener that forwards only page-selection events to a single optional lambda.
 */
package paging

import androidx.viewpager.widget.ViewPager

class PageChangeCallbacks : ViewPager.OnPageChangeListener {
	/**
	 * Holds one block; a later onSelected call replaces it, and selections before any call are
	 * ignored.
	 */
	private var selected: ((Int) -> Unit)? = null

	fun onSelected(block: (Int) -> Unit) {
		selected = block
	}

	override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

	override fun onPageSelected(position: Int) {
		selected?.invoke(position)
	}

	override fun onPageScrollStateChanged(state: Int) {}
}
