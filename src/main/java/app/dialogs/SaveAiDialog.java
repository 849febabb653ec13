/*
 * Full-width dialog anchored to the bottom of the screen, offering name, copy and save actions.
 * onCreate inflates the layout, shapes the window and makes tv_name visible. It then gives each of
 * the three views its own click dispatcher, built with this dialog and a distinct code (4, 3 and
 * 6). The listener field is a public slot for the caller.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

import com.womomoav.app.R;

public final class SaveAiDialog extends Dialog {
    public static final int DEFAULT_CODE = 0;
    public SaveAiListener listener;

    /**
     * Receives the label of the clicked copy or save action.
     */
    public interface SaveAiListener {
        void onShareItemClick(String item);
    }

    public SaveAiDialog(Context context) {
        super(context, R.style.friend_dialog);
    }

    @Override 
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_save_ai);
        WindowManager wm = (WindowManager) getContext().getSystemService("window");
        DisplayMetrics dm2 = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm2);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = dm2.widthPixels;
        // Gravity 80 is bottom and is OR-ed into the existing bits. With full display width and no
        // vertical margin, the dialog lies along the bottom edge.
        attributes.gravity |= 80;
        attributes.verticalMargin = 0.0f;
        TextView viewById = (TextView) findViewById(R.id.tv_name);
        viewById.setVisibility(0);
        viewById.setOnClickListener(new com.google.android.material.search.ViewClickDispatcher(4, this));
        findViewById(R.id.dialog_share_copy).setOnClickListener(new ClickDispatcher(3, this));
        findViewById(R.id.dialog_share_save).setOnClickListener(new com.google.android.material.search.ClickDispatcher(6, this));
    }
}
