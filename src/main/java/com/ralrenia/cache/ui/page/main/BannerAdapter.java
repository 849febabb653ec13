/*
 * Binds each advertisement in the welcome banner. It loads the item's picture with a placeholder
 * drawable and attaches a ClickDispatcher that carries the activity, code 7 and the item itself.
 */
package com.ralrenia.cache.ui.page.main;

import baseadapter.SimpleListAdapter;
import baseadapter.SimpleViewHolder;
import app.ui.ClickDispatcher;
import kotlin.jvm.internal.Intrinsics;

import com.ralrenia.cache.bean.Advertisment;
import com.womomoav.app.R;

import java.util.List;

public final class BannerAdapter extends SimpleListAdapter<Advertisment> {
    public final /* synthetic */ WelComeActivity activity;

    public BannerAdapter(WelComeActivity welComeActivity, List list) {
        super(list, R.layout.layout_item_banner);
        this.activity = welComeActivity;
    }

    @Override // baseadapter.SimpleListAdapter
    public final void convert(SimpleViewHolder holder, Object obj) {
        Advertisment entity = (Advertisment) obj;
        Intrinsics.checkNotNullParameter(entity, "item");
        // app_translate is the placeholder resource shown while getPic() loads.
        holder.loadImage(R.drawable.app_translate, 0, entity.getPic());
        holder.itemView.setOnClickListener(new ClickDispatcher(this.activity, 7, entity));
    }
}
