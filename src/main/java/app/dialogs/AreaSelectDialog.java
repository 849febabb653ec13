/*
 * Shows a list of Nation entries in a full-width dialog anchored to the bottom of the screen. The
 * caller fills nations before the dialog is first shown. onCreate then hands that list to a new
 * AreaSelectAdapter on a vertical RecyclerView and routes item clicks to an ItemClickDispatcher
 * built with this dialog and code 0.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrenia.cache.adapter.AreaSelectAdapter;
import com.ralrenia.cache.bean.Nation;
import com.womomoav.app.R;

import java.util.ArrayList;
import java.util.List;

public final class AreaSelectDialog extends Dialog {
    public final Context context;
    /**
     * Read only when onCreate builds the adapter, so it should be filled before the dialog is
     * first shown.
     */
    public List<Nation> nations = new ArrayList();
    /**
     * Null until onCreate runs.
     */
    public AreaSelectAdapter adapter;

    public AreaSelectDialog(Context context) {
        super(context, R.style.friend_dialog);
        this.context = context;
    }

    @Override 
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_list);
        WindowManager wm = (WindowManager) getContext().getSystemService("window");
        DisplayMetrics dm2 = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm2);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Full display width, bottom gravity (80) and no vertical margin make the dialog lie along
        // the bottom edge. The gravity bit is OR-ed into the existing bits rather than replacing
        // them.
        attributes.width = dm2.widthPixels;
        attributes.gravity |= 80;
        attributes.verticalMargin = 0.0f;
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false));
        AreaSelectAdapter areaSelectAdapter = new AreaSelectAdapter(this.nations);
        this.adapter = areaSelectAdapter;
        recyclerView.setAdapter(areaSelectAdapter);
        this.adapter.setOnItemClickListener(new ItemClickDispatcher(this, 0));
    }
}
