/*
 * A stateless zero-argument Kotlin callback that opens the gold recharge page through
 * RouteNavigator; because it holds no fields, the shared INSTANCE can be reused wherever this
 * action is needed.
 */
package com.ralrenia.cache.ui.page.main;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import router.RouteNavigator;

public final class RechargeGoldAction extends Lambda implements Function0 {
    public static final RechargeGoldAction INSTANCE = new RechargeGoldAction();

    @Override
    public final Object invoke() {
        RouteNavigator.navigate("/pay/rechargeGold");
        return Unit.INSTANCE;
    }

    public RechargeGoldAction() {
        super(0);
    }
}
