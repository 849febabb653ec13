package com.ralrenia.cache.ui.page.main;

/** The movies for the tags picked in TagActivityNew: extras "title" and "ids". */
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
