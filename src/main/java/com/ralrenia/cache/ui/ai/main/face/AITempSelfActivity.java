package com.ralrenia.cache.ui.ai.main.face;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.search.ClickDispatcher;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.*;
import photo.PhotoPresenter;
import presenter.AITempPresenter;

@Route(path = "/ai/temp/self")
public class AITempSelfActivity extends BaseActivity {
	public AITempPresenter presenter;
	public PhotoPresenter photoPresenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ai_temp_self);
		presenter = new AITempPresenter(this);
		photoPresenter = new PhotoPresenter(this, findViewById(R.id.iv_photo));
		onClick(R.id.iv_photo, new app.dialogs.ClickDispatcher(7, this));
		onClick(R.id.tv_start, new ClickDispatcher(8, this));
		onClick(R.id.tv_creations, new TaggedClickListener(7, this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		photoPresenter.onActivityResult(requestCode, resultCode, data);
	}
}
