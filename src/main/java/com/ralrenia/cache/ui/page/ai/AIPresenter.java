/*
 * Static helpers for the AI feature that keep two shared values: the last AI configuration
 * fetched, and an OpenAI configuration that OpenAIConfigCallback fills and that a successful task
 * submission clears. requestAiConfig stores the configuration in memory and as JSON in the cache
 * under "ai_config" before it hands the configuration to the caller.
 */
package com.ralrenia.cache.ui.page.ai;

import android.app.Activity;
import android.text.TextUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrenia.cache.R;
import com.ralrenia.cache.apphttp.AppAIClient;
import com.ralrenia.cache.bean.*;
import com.ralrenia.cache.utils.*;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import net.*;
import com.ralrenia.cache.ui.page.mine.OnAnswer;
import network.*;
import photo.PhotoPresenter;

public final class AIPresenter {
	public static AIConfig aiConfig;
	public static OpenAIConfigBean openAIConfigBean;

	private AIPresenter() {
	}

	public static void requestAiConfig(Object owner, Function1<AIConfig, Unit> callback) {
		BaseClient.DefaultImpls.request(AppAIClient.INSTANCE, owner, "/ai/openapi/aiConfig/v1", new HttpCallback<AIConfig>() {
			@Override
			public void onSuccess(AIConfig config) {
				aiConfig = config;
				CacheUtils.save(GsonHelper.get().toJson(config), "ai_config");
				callback.invoke(config);
			}
		});
	}

	public static void submitTask(Activity activity, int type, String templateId, PhotoPresenter photo, String tags, String prompt) {
		// image stays null when no photo presenter is given, so a task can be created without a
		// picture. When a presenter is given, an empty encoding stops the submission and shows a
		// prompt to choose a photo.
		String image = null;
		if (photo != null) {
			image = photo.encodedPhoto();
			if (TextUtils.isEmpty(image)) {
				ToastUtils.show(activity, R.string.ai_choose_photo);
				return;
			}
		}
		ApiService.get().createAiTask(type, templateId, image, tags, prompt).compose(new AccountResultCallback(activity))
				.subscribe(OnAnswer.of(activity, true, (AIOrdersBean order) -> {
					openAIConfigBean = null;
					ToastUtils.show(activity, R.string.ai_task_submitted);
					// The task type is passed as the "position" extra, so the creation list can
					// open at the matching tab.
					ARouter.getInstance().build("/ai/creationList").greenChannel().withInt("position", type).navigation(activity);
				}));
	}
}
