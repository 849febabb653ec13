/*
 * On success it turns the adapter flag on in the presenter's view unless bet_preferential equals
 * "0"; errors get only the base handling.
 */
package app.ui.callback;

import androidx.fragment.app.FragmentActivity;

import com.ralrenia.cache.bean.AvailableMoney;

import network.ActivityObserver;

public final class MoneyObserver extends ActivityObserver {
   public final MinePresenter presenter;

   public MoneyObserver(MinePresenter presenter, FragmentActivity activity) {
      super(activity, false);
      this.presenter = presenter;
   }

   @Override
   public final void onHandleError(String message) {
      super.onHandleError(message);
   }

   @Override
   public final void onHandleSuccess(Object result) {
      AvailableMoney money = (AvailableMoney) result;
      // A null bet_preferential is not equal to "0", so it also sets the flag to true.
      this.presenter.view.setAdapterFlag(!"0".equals(money.getBet_preferential()));
   }
}
