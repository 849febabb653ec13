/*
 * Calls the presenter's view.onEmpty() whether the request succeeds or fails; on error the base
 * handling runs first, and the result object is never read.
 */
package app.ui.callback;

import androidx.fragment.app.FragmentActivity;

import network.ActivityObserver;

public final class ListRefreshObserver extends ActivityObserver {
   public final MinePresenter presenter;

   public ListRefreshObserver(MinePresenter presenter, FragmentActivity activity) {
      super(activity, false);
      this.presenter = presenter;
   }

   @Override
   public final void onHandleError(String message) {
      super.onHandleError(message);
      this.presenter.view.onEmpty();
   }

   @Override
   public final void onHandleSuccess(Object result) {
      this.presenter.view.onEmpty();
   }
}
