/*
 * The same tag movie screen as TagFilterActivity, but the title comes from the "title" extra and
 * the ids from the "ids" extra.
 */
package com.ralrenia.cache.ui.page.main;

public class TagResultActivity extends TagFilterActivity {
	@Override
	protected String titleExtra() {
		return getIntent().getStringExtra("title");
	}

	@Override
	protected String idsExtra() {
		return getIntent().getStringExtra("ids");
	}
}
