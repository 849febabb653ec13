package com.ralrenia.cache.ui.page.main;

import ye.a_2;
import ze.k_2;
import ne.g_2;
import router.RouteNavigator;

public final class RechargeGoldAction extends k_2 implements a_2 {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final RechargeGoldAction INSTANCE = new RechargeGoldAction();

    @Override
    public final Object invoke() {
        RouteNavigator.navigate("/pay/rechargeGold");
        return g_2.a;
    }

    public RechargeGoldAction() {
        super(0);
    }
}
