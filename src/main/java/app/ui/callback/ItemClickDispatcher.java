/*
 * Routes item taps from BaseQuickAdapter lists on four screens, choosing the behaviour by kind and
 * casting owner and payload to the types that behaviour expects. A tag tap on the video intro
 * opens the tag filter screen. A keyword tap on the function screen starts an ad-navigator search.
 * A history tap either opens the player or toggles selection in edit mode. Any other kind runs a
 * search on the search screen, and keywords or search tags that contain emoji only raise a toast.
 */
package app.ui.callback;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.adapter.HistoryMvListAdapter;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.CacheMovie;
import com.ralrenia.cache.bean.KeyWords;
import com.ralrenia.cache.bean.VideoTag;
import com.ralrenia.cache.ui.fragment.VideoIntroFragment;
import com.ralrenia.cache.ui.page.main.FunctionActivity;
import com.ralrenia.cache.ui.page.main.TagFilterActivity;
import com.ralrenia.cache.ui.page.mine.BrowseHistoryActivity;
import com.ralrenia.cache.ui.page.search.SearchActivity;
import com.ralrenia.cache.utils.ToastUtils2;
import com.womomoav.app.R;

import helper.EmojiChecker;
import navigation.AdNavigator;
import router.RouteNavigator;

import java.util.Iterator;
import java.util.List;

public final class ItemClickDispatcher implements BaseQuickAdapter.OnItemClickListener {
   /**
    * Kinds 0, 1 and 2 have their own branches, and every other value, negative ones included,
    * takes the default search branch.
    */
   public final int kind;
   /**
    * Owner and payload must match kind, or the casts in onItemClick throw ClassCastException. Kind
    * 0 needs a VideoIntroFragment with a List of VideoTag, kind 1 a FunctionActivity with a List
    * of KeyWords, kind 2 a HistoryMvListAdapter with a BrowseHistoryActivity, and other kinds a
    * SearchActivity with a List of VideoTag.
    */
   public final Object owner;
   public final Object payload;

   public ItemClickDispatcher(Object owner, int kind, Object payload) {
      this.kind = kind;
      this.owner = owner;
      this.payload = payload;
   }

   @Override
   public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      // Stays null when the list or the tapped entry is null, and kinds 1 and default then pass
      // that null to the emoji check.
      String text = null;
      // kind selects which screen's click handling this listener performs
      switch (this.kind) {
      case 0: {
         VideoIntroFragment fragment = (VideoIntroFragment) this.owner;
         List tags = (List) this.payload;
         Activity activity = fragment.mActivity;
         // A null entry gives null title and tag_id extras, and the tag filter screen is still
         // opened.
         VideoTag titleTag = (VideoTag) tags.get(position);
         String title;
         if (titleTag != null) {
            title = titleTag.getTitle();
         } else {
            title = null;
         }

         VideoTag idTag = (VideoTag) tags.get(position);
         String tagId = null;
         if (idTag != null) {
            tagId = idTag.getId();
         }

         Intent intent = (new Intent(activity, TagFilterActivity.class)).putExtra("tag", title).putExtra("tag_id", tagId);
         activity.startActivity(intent);
         return;
      }
      case 1: {
         FunctionActivity activity = (FunctionActivity) this.owner;
         List keywords = (List) this.payload;
         if (keywords != null) {
            KeyWords words = (KeyWords) keywords.get(position);
            if (words != null) {
               text = words.getKeywords();
            }
         }

         // Emoji keywords only raise a toast. Other text starts a search only when the trimmed text
         // is non-empty.
         if (EmojiChecker.containsEmoji(text)) {
            ToastUtils2.show(PlayerApplication.instance, activity.getString(R.string.contain_emoji));
         } else if (!TextUtils.isEmpty(kotlin.text.StringsKt.trim(text).toString())) {
            AdNavigator.search(activity, text, activity.functionId, activity.functionName);
         }
         break;
      }
      case 2: {
         HistoryMvListAdapter historyAdapter = (HistoryMvListAdapter) this.owner;
         BrowseHistoryActivity activity = (BrowseHistoryActivity) this.payload;
         CacheMovie movie = (CacheMovie) historyAdapter.getData().get(position);
         // Outside edit mode a tap opens the player route with the movie's mid as movieId, and a
         // null mid does nothing.
         if (!historyAdapter.editMode) {
            String mid = movie.getMid();
            if (mid != null) {
               RouteNavigator.navigate("/movie/player", "movieId", mid);
            }
         } else {
            // In edit mode the item is read back from the activity's adapter, its selected flag is
            // inverted, and only that row is redrawn.
            BaseQuickAdapter listAdapter = activity.adapter;
            CacheMovie selected;
            if (listAdapter != null) {
               selected = (CacheMovie) listAdapter.getItem(position);
            } else {
               selected = null;
            }

            selected.setSelected(!selected.isSelected());
            BaseQuickAdapter changedAdapter = activity.adapter;
            if (changedAdapter != null) {
               changedAdapter.notifyItemChanged(position);
            }

            // true only when every entry is selected
            boolean allSelected = false;
            // With no adapter the flag stays false, and with an empty list the loop never runs so
            // it stays true. For example, three items with two selected end false at the first
            // unselected one.
            BaseQuickAdapter checkedAdapter = activity.adapter;
            if (checkedAdapter != null) {
               allSelected = true;
               Iterator iterator = checkedAdapter.getData().iterator();
               while (iterator.hasNext()) {
                  CacheMovie item = (CacheMovie) iterator.next();
                  if (!item.isSelected()) {
                     allSelected = false;
                     break;
                  }
               }
            }

            // The select-all checkbox's checked state and its label are set together, so they
            // always match the computed flag.
            if (allSelected) {
               ((CheckBox) activity._$_findCachedViewById(com.ralrenia.cache.R.id.favor_all_t)).setChecked(true);
               ((CheckBox) activity._$_findCachedViewById(com.ralrenia.cache.R.id.favor_all_t)).setText((CharSequence) "取消全选");
            } else {
               ((CheckBox) activity._$_findCachedViewById(com.ralrenia.cache.R.id.favor_all_t)).setChecked(false);
               ((CheckBox) activity._$_findCachedViewById(com.ralrenia.cache.R.id.favor_all_t)).setText((CharSequence) "全选");
            }
         }
         break;
      }
      default: {
         SearchActivity activity = (SearchActivity) this.owner;
         List tags = (List) this.payload;
         // Unlike kind 1 there is no blank check here, so null or whitespace text reaches
         // activity.search with false as the second argument.
         if (tags != null) {
            VideoTag tag = (VideoTag) tags.get(position);
            if (tag != null) {
               text = tag.getTitle();
            }
         }

         if (EmojiChecker.containsEmoji(text)) {
            ToastUtils2.show(PlayerApplication.instance, activity.getString(R.string.contain_emoji));
         } else {
            activity.search(text, false);
         }
      }
      }

   }

   /**
    * Takes list, activity and kind in that order and stores list as payload and activity as owner,
    * which fits kind 1 and the default branch.
    */
   public ItemClickDispatcher(List list, BaseActivity activity, int kind) {
      this.kind = kind;
      this.payload = list;
      this.owner = activity;
   }
}
