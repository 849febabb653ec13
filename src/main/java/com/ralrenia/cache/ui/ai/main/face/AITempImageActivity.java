package com.ralrenia.cache.ui.ai.main.face;

import android.content.*;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.*;
import com.ralrenia.cache.bean.AITemplateBean;

import app.dialogs.ClickDispatcher;
import presenter.ImageTempPresenter;

@Route(path = "/ai/temp/image")
public class AITempImageActivity extends BaseActivity {
	public ImageTempPresenter presenter;

	public static void start(Context context, AITemplateBean template) {
		context.startActivity(new Intent(context, AITempImageActivity.class).putExtra("template", new Gson().toJson(template)));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ai_temp_image);
		AITemplateBean template = new Gson().fromJson(getIntent().getStringExtra("template"), AITemplateBean.class);
		setText(R.id.tv_title, template.getTitle());
		setText(R.id.tv_price, getString(R.string.ai_price_points, template.getPrice()));
		presenter = new ImageTempPresenter(this, findViewById(R.id.iv_photo), template);
		onClick(R.id.iv_photo, new ClickDispatcher(6, this));
		onClick(R.id.tv_submit, new TaggedClickListener(6, this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		presenter.onActivityResult(requestCode, resultCode, data);
	}
}
