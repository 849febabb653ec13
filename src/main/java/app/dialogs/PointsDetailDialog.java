/*
 * Shows the details of one IntegralListData item, lets the user choose a quantity with a
 * NumberButton, and keeps the total cost on screen. The item's change_type picks the currency: 1
 * shows integral, 2 shows gold, 3 shows both with a plus sign between the totals, and any other
 * value fills only the integral total. onActivityCreated fills the labels once, then installs an
 * AmountChangeListener that recomputes the totals from each new amount string. The cancel and
 * confirm buttons go to dispatchers, and the confirm dispatcher also receives the root view.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralrenia.cache.R;
import com.ralrenia.cache.dc.IntegralListData;
import com.ralrenia.cache.dialog.base.BaseDialog;
import com.ralrenia.cache.widget.NumberButton;

import java.math.BigDecimal;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PointsDetailDialog extends BaseDialog {
    public final LinkedHashMap cache = new LinkedHashMap();

    public final IntegralListData item;
    public final Function1<Integer, Unit> callback;
    public static final int DEFAULT_CODE = 0;

    public PointsDetailDialog(IntegralListData item, Function1<Integer, Unit> callback) {
        this.item = item;
        this.callback = callback;
    }

    @Override 
    public int getLayoutId() {
        return com.womomoav.app.R.layout.points_dialog;
    }

    @Override 
    public int getDialogStyle() {
        return com.womomoav.app.R.style.update_dialog;
    }

    @Override 
    public boolean canCancel() {
        return true;
    }

    /**
     * Empty override, so no size or gravity change is applied to the window here.
     */
    @Override 
    public void setWindowAttributes(Window window) {
    }

    @Override 
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = mRootView;
        // Without a root view, none of the labels, the quantity button or the click handlers are
        // set up.
        if (view != null) {
            ((TextView) view.findViewById(R.id.tv_title)).setText(this.item.getTitle());
            // The totals start equal to the unit values, which is what the listener would show for
            // an amount of one.
            int change_type = this.item.getChange_type();
            // Type 1 puts the integral string on both titles and the integral amount in both value
            // views.
            if (change_type != 1) {
                // Type 2 reuses the integral views but retitles them as gold and fills them with
                // the gold amount.
                if (change_type != 2) {
                    // Type 3 reveals the second value row, the plus sign and the gold total, and
                    // sets both totals. Any other type sets only the integral total and leaves the
                    // titles as the layout defines them.
                    if (change_type != 3) {
                        ((AppCompatTextView) view.findViewById(R.id.tv_total_integral)).setText(this.item.getIntegral());
                    } else {
                        ((TextView) view.findViewById(R.id.tvIntegral)).setText(this.item.getIntegral());
                        ((TextView) view.findViewById(R.id.tvIntegral2)).setText(this.item.getGold());
                        ((TextView) view.findViewById(R.id.tv_unit_price_title2)).setVisibility(0);
                        ((TextView) view.findViewById(R.id.tvIntegral2)).setVisibility(0);
                        ((TextView) view.findViewById(R.id.tvIntegralTitle2)).setVisibility(0);
                        ((TextView) view.findViewById(R.id.tv_plus)).setVisibility(0);
                        ((AppCompatTextView) view.findViewById(R.id.tv_total_gold)).setVisibility(0);
                        ((TextView) view.findViewById(R.id.tv_total_gold_title)).setVisibility(0);
                        ((AppCompatTextView) view.findViewById(R.id.tv_total_integral)).setText(this.item.getIntegral());
                        ((AppCompatTextView) view.findViewById(R.id.tv_total_gold)).setText(this.item.getGold());
                    }
                } else {
                    ((TextView) view.findViewById(R.id.tvIntegralTitle)).setText(getString(com.womomoav.app.R.string.gold));
                    ((TextView) view.findViewById(R.id.tv_total_integral_title)).setText(getString(com.womomoav.app.R.string.gold));
                    ((TextView) view.findViewById(R.id.tvIntegral)).setText(this.item.getGold());
                    ((AppCompatTextView) view.findViewById(R.id.tv_total_integral)).setText(this.item.getGold());
                }
            } else {
                ((TextView) view.findViewById(R.id.tvIntegralTitle)).setText(getString(com.womomoav.app.R.string.integral));
                ((TextView) view.findViewById(R.id.tvIntegral)).setText(this.item.getIntegral());
                ((AppCompatTextView) view.findViewById(R.id.tv_total_integral)).setText(this.item.getIntegral());
                ((TextView) view.findViewById(R.id.tv_total_integral_title)).setText(getString(com.womomoav.app.R.string.integral));
            }
            ((NumberButton) view.findViewById(R.id.numberBtn)).count = this.item.getInventory_num();
            // Recomputes the totals whenever the selected amount changes
            final class AmountChangeListener extends Lambda<Unit> implements Function1<String, Unit> {
                AmountChangeListener() {
                    // Arity 1, matching the single String argument.
                    super(1);
                }

                /**
                 * Called with the new amount as a string. Both the amount and the item's amounts
                 * must parse as whole numbers, or a NumberFormatException is thrown.
                 */
                @Override
                public final Unit invoke(String it) {
                    // Each total is the amount times the unit value, computed in long because the
                    // int is widened before multiplying. For example, amount "3" with integral
                    // "150" gives 450, and for type 3 with gold "20" the gold total becomes 60.
                    int change_type2 = PointsDetailDialog.this.item.getChange_type();
                    if (change_type2 != 1) {
                        if (change_type2 != 2) {
                            // Type 3 re-shows the plus sign and the gold total views on every
                            // change, then sets both totals; any other unknown type falls through
                            // to the integral product.
                            if (change_type2 != 3) {
                                ((AppCompatTextView) view.findViewById(R.id.tv_total_integral)).setText(BigDecimal.valueOf(Integer.parseInt(it) * Long.parseLong(PointsDetailDialog.this.item.getIntegral())).toString());
                            } else {
                                ((TextView) view.findViewById(R.id.tv_plus)).setVisibility(0);
                                ((AppCompatTextView) view.findViewById(R.id.tv_total_gold)).setVisibility(0);
                                ((TextView) view.findViewById(R.id.tv_total_gold_title)).setVisibility(0);
                                ((AppCompatTextView) view.findViewById(R.id.tv_total_integral)).setText(BigDecimal.valueOf(Integer.parseInt(it) * Long.parseLong(PointsDetailDialog.this.item.getIntegral())).toString());
                                ((AppCompatTextView) view.findViewById(R.id.tv_total_gold)).setText(BigDecimal.valueOf(Integer.parseInt(it) * Long.parseLong(PointsDetailDialog.this.item.getGold())).toString());
                            }
                        } else {
                            ((AppCompatTextView) view.findViewById(R.id.tv_total_integral)).setText(BigDecimal.valueOf(Integer.parseInt(it) * Long.parseLong(PointsDetailDialog.this.item.getGold())).toString());
                        }
                    } else {
                        ((AppCompatTextView) view.findViewById(R.id.tv_total_integral)).setText(BigDecimal.valueOf(Integer.parseInt(it) * Long.parseLong(PointsDetailDialog.this.item.getIntegral())).toString());
                    }
                    return Unit.INSTANCE;
                }
            }
            ((NumberButton) view.findViewById(R.id.numberBtn)).amountChangeListener = new AmountChangeListener();
            ((TextView) view.findViewById(R.id.btn_cancel)).setOnClickListener(new com.google.android.material.search.ViewClickDispatcher(3, this));
            ((TextView) view.findViewById(R.id.btn_confirm)).setOnClickListener(new app.ui.ClickDispatcher(this, 3, view));
        }
    }

    @Override 
    public void onDestroyView() {
        super.onDestroyView();
        this.cache.clear();
    }
}
