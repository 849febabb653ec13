/*
 * Fills a StarMoviesActivity's starId, starName and movieCount from the "id", "name" and
 * "movieNum" string extras, and each field keeps its value when there is no extras bundle or no
 * such key. isSubscribed comes from the int extra of the same name and also defaults to its
 * current value.
 */
package com.ralrenia.cache.ui.page.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class StarMoviesActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = (SerializationService) com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(SerializationService.class);
    StarMoviesActivity substitute = (StarMoviesActivity)target;
    substitute.starId = substitute.getIntent().getExtras() == null ? substitute.starId : substitute.getIntent().getExtras().getString("id", substitute.starId);
    substitute.starName = substitute.getIntent().getExtras() == null ? substitute.starName : substitute.getIntent().getExtras().getString("name", substitute.starName);
    substitute.movieCount = substitute.getIntent().getExtras() == null ? substitute.movieCount : substitute.getIntent().getExtras().getString("movieNum", substitute.movieCount);
    // This is read through getIntExtra on the intent rather than through the extras bundle, so it
    // needs no null check; the field's own value is returned when the key is missing.
    substitute.isSubscribed = substitute.getIntent().getIntExtra("isSubscribed", substitute.isSubscribed);
  }
}
