/*
 * Lets the user pick a payment method for an order from a two-column grid of RechargeListData
 * entries. The caller sets rechargeList, and optionally tip, before onActivityCreated runs. That
 * method preselects the first entry and copies its pay type and channel into payType and
 * payChannel; if the list is empty it shows a toast and dismisses. Item, cancel and confirm clicks
 * each go to their own dispatcher, which receives this dialog, and setWindowAttributes stretches
 * the window over the whole display.
 */
package app.dialogs;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.ralrenia.cache.adapter.PayTypeAdapter;
import com.ralrenia.cache.bean.RechargeListData;
import com.ralrenia.cache.dialog.base.BaseDialog;
import com.ralrenia.cache.ui.page.main.DispatchingListener;
import com.womomoav.app.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding3.view.RxView;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class PayTypeDialog extends BaseDialog {
    public static final int DEFAULT_CODE = 0;
    /**
     * Index of the checked entry in rechargeList, where -1 means none; it becomes 0 once a
     * non-empty list is shown.
     */
    public int selectedIndex = -1;
    public final String productId;
    public final String goodsName;
    public final String price;
    public final String orderNo;
    /**
     * Must be non-null by the time onActivityCreated runs, because that method calls size() on it.
     */
    public List<RechargeListData> rechargeList;
    /**
     * Shown under its title only when non-empty; a null or empty tip leaves both views at their
     * layout visibility.
     */
    public String tip;
    public PayTypeAdapter adapter;
    public String vipId;
    public String payType;
    public String payChannel;

    public PayTypeDialog(String orderNo, String productId, String goodsName, String price) {
        this.orderNo = orderNo;
        this.productId = productId;
        this.goodsName = goodsName;
        this.price = price;
    }

    @Override 
    public boolean canCancel() {
        return false;
    }

    @Override 
    public int getDialogStyle() {
        return R.style.update_dialog;
    }

    @Override 
    public int getLayoutId() {
        return R.layout.dialog_chose_pay_type;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RecyclerView inflate = (RecyclerView) findViewById(R.id.rv_list);
        // Two columns, so four payment methods fill two rows.
        inflate.setLayoutManager(new GridLayoutManager(getContext(), 2));
        PayTypeAdapter paytypeAdapter = new PayTypeAdapter();
        this.adapter = paytypeAdapter;
        inflate.setAdapter(paytypeAdapter);
        this.adapter.setOnItemClickListener(new androidx.media3.common.ItemClickDispatcher(0, this));
        findViewById(R.id.tv_cancel).setOnClickListener(new com.google.android.material.datepicker.ClickDispatcher(2, this));
        // Confirm clicks are throttled to one per 3 seconds
        RxView.clicks(findViewById(R.id.tv_confirm)).throttleFirst(3000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new DispatchingListener(11, this));
        if (!TextUtils.isEmpty(this.tip)) {
            findViewById(R.id.tv_tip_title).setVisibility(0);
            TextView textView = (TextView) findViewById(R.id.tv_tip);
            textView.setVisibility(0);
            textView.setText(this.tip);
        }
        // With entries present, the first one is checked and its pay type and channel become the
        // defaults, so payType and payChannel hold a value even if the user never taps an item.
        if (this.rechargeList.size() > 0) {
            this.selectedIndex = 0;
            this.rechargeList.get(0).setChecked(true);
            this.payType = this.rechargeList.get(0).getPay_type();
            this.payChannel = this.rechargeList.get(0).getPay_channel();
            this.adapter.setNewData(this.rechargeList);
            return;
        }
        // For an empty list the dialog shows a long toast and dismisses itself, leaving
        // selectedIndex at -1.
        ToastUtils.showLong("未查询到对应支付方式！！！");
        dismiss();
    }

    @Override 
    public void setWindowAttributes(Window window) {
        try {
            WindowManager wm = (WindowManager) getContext().getSystemService("window");
            DisplayMetrics dm2 = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm2);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Width and height are set to the display size and gravity 17 centres the content. Any
            // exception is printed and swallowed, so the window keeps whatever attributes it
            // already had.
            attributes.width = dm2.widthPixels;
            attributes.height = dm2.heightPixels;
            attributes.gravity |= 17;
            window.setAttributes(attributes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
