/*
 * Stores today's remaining view count: view_times is turned into text, written into the app's
 * UserInfo as re_today_view_times, and that UserInfo is set again on getUserInfoData(). Errors and
 * any exception thrown during the update are ignored.
 */
package app.ui.callback;

import androidx.fragment.app.FragmentActivity;

import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.bean.ViewTimes;

import network.ActivityObserver;

public final class ViewTimesObserver extends ActivityObserver {
   public ViewTimesObserver(FragmentActivity activity) {
      super(activity, false);
   }

   @Override
   public final void onHandleError(String message) {
   }

   @Override
   public final void onHandleSuccess(Object result) {
      ViewTimes times = (ViewTimes) result;
      if (times != null) {
         try {
            Integer viewTimes = times.getView_times();
            String text;
            String count;
            // keep only the part before any decimal point
            if (viewTimes != null && (text = viewTimes.toString()) != null) {
               // An Integer's text has no decimal point, so 5 stays "5"; a null view_times stores
               // null.
               count = kotlin.text.StringsKt.split(text, new String[]{"."}, false, 0).get(0);
            } else {
               count = null;
            }

            PlayerApplication.instance.getUserInfo().setRe_today_view_times(count);
            PlayerApplication.instance.getUserInfoData().setValue(PlayerApplication.instance.getUserInfo());
         } catch (Exception e) {
         }
      }

   }
}
