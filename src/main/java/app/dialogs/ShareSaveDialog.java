/*
 * Same bottom-anchored layout style as SaveAiDialog, but for the dialog_share_save layout.
 * onCreate sizes the window to the display width at the bottom and reveals tv_name. It then
 * attaches dispatchers with codes 4, 3 and 8 to the name, copy and save views.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralrenia.cache.base.TaggedClickListener;
import com.womomoav.app.R;

public final class ShareSaveDialog extends Dialog {
    public static final int DEFAULT_CODE = 0;
    public ShareSaveListener listener;

    /**
     * Declares no methods, so a listener of this type carries no callbacks of its own.
     */
    public interface ShareSaveListener {
    }

    public ShareSaveDialog(Context context) {
        super(context, R.style.friend_dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_save);
        WindowManager wm = (WindowManager) getContext().getSystemService("window");
        DisplayMetrics dm2 = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm2);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = dm2.widthPixels;
        attributes.gravity |= 80;
        attributes.verticalMargin = 0.0f;
        TextView viewById = (TextView) findViewById(R.id.tv_name);
        // tv_name is forced visible (0 is VISIBLE) regardless of its visibility in the layout.
        viewById.setVisibility(0);
        viewById.setOnClickListener(new com.google.android.material.datepicker.ClickDispatcher(4, this));
        findViewById(R.id.dialog_share_copy).setOnClickListener(new TaggedClickListener(3, this));
        findViewById(R.id.dialog_share_save).setOnClickListener(new com.google.android.material.textfield.ClickDispatcher(8, this));
    }
}
