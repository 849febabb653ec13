/*
 * Copies the "currentTab" string extra into StarsActivity.currentTab when ARouter injects it,
 * leaving the field's default when the intent has no extras or no such key.
 */
package com.ralrenia.cache.ui.page.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class StarsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = (SerializationService) com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(SerializationService.class);
    StarsActivity substitute = (StarsActivity)target;
    substitute.currentTab = substitute.getIntent().getExtras() == null ? substitute.currentTab : substitute.getIntent().getExtras().getString("currentTab", substitute.currentTab);
  }
}
