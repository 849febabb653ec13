/*
 * When a notice detail arrives, the owning NoticeFragment opens NoticeWebViewActivity for result
 * with request code 1, passing the notice_detial string as title and the content as text. A null
 * result opens nothing.
 */
package app.ui.callback;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralrenia.cache.bean.HtmlEntiy;
import com.ralrenia.cache.ui.fragment.NoticeFragment;
import com.ralrenia.cache.ui.page.mine.NoticeWebViewActivity;
import com.womomoav.app.R;

import network.ActivityObserver;

public final class NoticeObserver extends ActivityObserver {
   public final NoticeFragment fragment;

   public NoticeObserver(NoticeFragment fragment, FragmentActivity activity) {
      super(activity, true);
      this.fragment = fragment;
   }

   @Override
   public final void onHandleSuccess(Object result) {
      HtmlEntiy entity = (HtmlEntiy) result;
      if (entity != null) {
         Fragment host = this.fragment;
         String title = host.getString(R.string.notice_detial);
         // Concatenating with "" turns a null content into the text "null" rather than a null
         // extra.
         String text = "" + entity.getContent();
         Intent intent = new Intent(host.getActivity(), NoticeWebViewActivity.class);
         intent.putExtra("title", title);
         intent.putExtra("text", text);
         host.startActivityForResult(intent, 1);
      }

   }
}
