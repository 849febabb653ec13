/*
 * Bottom sheet that shows a text passed in the "content" argument. onCreate reads the argument,
 * and onViewCreated puts it into tv_content and wires the close button. onStart makes the sheet
 * container match its parent's height. After the next layout pass it sets the peek height to the
 * measured content height, so the sheet opens showing all of its content.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.womomoav.app.R;

public class ProductInfoSheet extends BottomSheetDialogFragment {
    public String content;
    public static final int DEFAULT_CODE = 0;

    @Override 
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments to be set on the fragment; if getArguments() returned null, this line
        // would throw.
        this.content = getArguments().getString("content");
    }

    @Override 
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_product_info, container, false);
    }

    @Override 
    public void onStart() {
        super.onStart();
        ViewGroup.LayoutParams params = ((FrameLayout) ((BottomSheetDialog) getDialog()).getDelegate().findViewById(R.id.design_bottom_sheet)).getLayoutParams();
        // -1 is MATCH_PARENT for the design_bottom_sheet container.
        params.height = -1;
        // Posted so it runs after layout, once the view has been measured and getMeasuredHeight()
        // reflects the content.
        getView().post(new Runnable() { 
            @Override 
            public final void run() {
                View parent = (View) ProductInfoSheet.this.getView().getParent();
                CoordinatorLayout.LayoutParams parentParams = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
                BottomSheetBehavior behavior = (BottomSheetBehavior) parentParams.getBehavior();
                behavior.setPeekHeight(ProductInfoSheet.this.getView().getMeasuredHeight());
                parent.setBackgroundColor(ProductInfoSheet.this.getContext().getResources().getColor(R.color.page_bg));
            }
        });
    }

    @Override 
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.btnPopClose).setOnClickListener(new com.google.android.material.search.ClickDispatcher(5, this));
        ((TextView) view.findViewById(R.id.tv_content)).setText(this.content);
    }
}
