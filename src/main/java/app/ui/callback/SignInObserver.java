/*
 * On success it hands the MySignInEntity result to the presenter's view.showSignIn, and errors get
 * only the base ActivityObserver handling.
 */
package app.ui.callback;

import androidx.fragment.app.FragmentActivity;

import com.ralrenia.cache.bean.MySignInEntity;

import network.ActivityObserver;

public final class SignInObserver extends ActivityObserver {
   public final MinePresenter presenter;

   public SignInObserver(MinePresenter presenter, FragmentActivity activity) {
      super(activity, false);
      this.presenter = presenter;
   }

   @Override
   public final void onHandleSuccess(Object result) {
      this.presenter.view.showSignIn((MySignInEntity) result);
   }
}
