/*
 * Adapts AiRechargeCenter.pay to a Kotlin Function1, so a config callback can pass the loaded
 * OpenAIConfigBean straight to the recharge screen.
 */
package com.ralrenia.cache.ui.ai.place;

import com.ralrenia.cache.bean.OpenAIConfigBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PayWithConfig implements Function1<OpenAIConfigBean, Unit> {
	private final AiRechargeCenter center;

	public PayWithConfig(AiRechargeCenter center) {
		this.center = center;
	}

	@Override
	public Unit invoke(OpenAIConfigBean config) {
		center.pay(config);
		return Unit.INSTANCE;
	}
}
