/*
 * Copies the "id" and "avatar" string extras from the launching intent into a StarDetailActivity's
 * starId and starAvatar when ARouter injects it. Each field keeps its current value when the
 * intent has no extras bundle or lacks that key.
 */
package com.ralrenia.cache.ui.page.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class StarDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = (SerializationService) com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(SerializationService.class);
    StarDetailActivity substitute = (StarDetailActivity)target;
    // Passing the field itself as the getString default means that a missing key leaves the
    // field's initial value in place instead of writing null.
    substitute.starId = substitute.getIntent().getExtras() == null ? substitute.starId : substitute.getIntent().getExtras().getString("id", substitute.starId);
    substitute.starAvatar = substitute.getIntent().getExtras() == null ? substitute.starAvatar : substitute.getIntent().getExtras().getString("avatar", substitute.starAvatar);
  }
}
