/*
 * Receives an OpenAI configuration over HTTP, stores it in AIPresenter.openAIConfigBean where
 * other code can read it, and then passes the same object to the supplied function.
 */
package com.ralrenia.cache.ui.page.ai;

import com.ralrenia.cache.bean.OpenAIConfigBean;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import net.HttpCallback;

public final class OpenAIConfigCallback extends HttpCallback<OpenAIConfigBean> {
	private final Function1<OpenAIConfigBean, Unit> onConfig;

	public OpenAIConfigCallback(Function1<OpenAIConfigBean, Unit> onConfig) {
		this.onConfig = onConfig;
	}

	@Override
	public void onSuccess(OpenAIConfigBean config) {
		AIPresenter.openAIConfigBean = config;
		onConfig.invoke(config);
	}
}
