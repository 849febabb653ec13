/*
 * Takes a zero-based page index and writes a one-based "current/total" label on the star detail
 * screen. For example, index 2 of 5 pages shows "3/5", and with no adapter the total reads 0.
 * Returns Unit so it can act as a one-argument Kotlin function.
 */
package com.ralrenia.cache.ui.page.main;

import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import com.ralrenia.cache.R;

public final class PageIndexListener extends Lambda implements Function1 {
    public final /* synthetic */ StarDetailActivity activity;

    public PageIndexListener(StarDetailActivity starDetailActivity) {
        super(1);
        this.activity = starDetailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        TextView textView = (TextView) this.activity._$_findCachedViewById(R.id.tvPicIndex);
        StringBuilder sb = new StringBuilder().append(intValue + 1).append('/');
        PagerAdapter adapter = ((ViewPager) this.activity._$_findCachedViewById(R.id.topImageViewPager)).getAdapter();
        textView.setText(sb.append(adapter != null ? adapter.getCount() : 0).toString());
        return Unit.INSTANCE;
    }
}
