/*
 * Handles a successful nation-list load for StarsActivity by replacing the activity's nations with
 * the received list and, if the nation adapter exists, handing it the titles in the same order.
 * Because the titles are built from nations in order, adapter position i matches nations.get(i).
 */
package com.ralrenia.cache.ui.page.main;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.bean.Nation;

import kotlin.jvm.internal.Intrinsics;
import network.ActivityObserver;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 明星获取国家地区回调
 */
public final class StarsListCallback extends ActivityObserver<ListEntity<Nation>> {
    public final StarsActivity activity;

    public StarsListCallback(StarsActivity activity) {
        super(activity, false);
        this.activity = activity;
    }

    @Override
    public final void onHandleSuccess(ListEntity<Nation> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        ArrayList<Nation> list = t.getList();

        // A null list leaves both nations and the adapter unchanged, while an empty list clears
        // nations and gives the adapter an empty list.
        if (list != null) {
            ArrayList<Nation> arrayList = this.activity.nations;
            arrayList.clear();
            arrayList.addAll(t.getList());

            BaseQuickAdapter<String, BaseViewHolder> baseQuickAdapter = this.activity.nationAdapter;
            // If the adapter has not been created yet, only nations is updated.
            if (baseQuickAdapter != null) {
                // The adapter shows only the nation titles
                ArrayList arrayList2 = new ArrayList(arrayList.size());
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {

                    arrayList2.add(((Nation)it.next()).getTitle());

                }
                baseQuickAdapter.setNewData(arrayList2);
            }
        }
    }
}
