/*
 * Opens an advertisement item through AdNavigator on click, using the context of the stored
 * ImageView as the Activity.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import navigation.AdNavigator;
import com.ralrenia.cache.bean.AdDataItem;

/**
 * Both modes open the same ad. Any non-zero mode only adds the Intrinsics.checkNotNullParameter call on item first.
 */
public final class AdClickListener implements View.OnClickListener {

    public final ImageView view;

    public final AdDataItem item;

    public final int mode;

    public AdClickListener(ImageView view, AdDataItem item, int mode) {
        this.mode = mode;
        this.view = view;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                AdDataItem adDataItem = this.item;
                // The ImageView's context must be an Activity, or this cast throws
                // ClassCastException.
                AdNavigator.openAdItem((Activity) this.view.getContext(), adDataItem);
                return;
            }
            default: {
                // A null item throws NullPointerException here, before navigation starts.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.item, "$item");
                AdDataItem adDataItem = this.item;
                AdNavigator.openAdItem((Activity) this.view.getContext(), adDataItem);
                return;
            }
        }
    }
}
