/*
 * Shows FunctionActivity's tag container when the response holds at least one tag and hides it
 * otherwise. Errors are ignored, so the container keeps its current visibility.
 */
package com.ralrenia.cache.ui.page.main;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import network.ActivityObserver;

import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.ListEntity;

public final class TagsLoadCallback extends ActivityObserver {
    public final /* synthetic */ FunctionActivity activity;

    public TagsLoadCallback(FunctionActivity functionActivity) {
        super(functionActivity, false);
        this.activity = functionActivity;
    }

    @Override
    public final void onHandleError(String str) {
    }

    @Override
    public final void onHandleSuccess(Object obj) {
        ListEntity listEntity = (ListEntity) obj;
        // A null response throws here. Only a null or empty inner list reaches the hide branch.
        Intrinsics.checkNotNullParameter(listEntity, "t");
        if (listEntity.getList() == null || listEntity.getList().size() == 0) {
            this.activity._$_findCachedViewById(R.id.lltTags).setVisibility(View.GONE);
        } else {
            this.activity._$_findCachedViewById(R.id.lltTags).setVisibility(View.VISIBLE);
        }
    }
}
