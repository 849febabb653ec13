/*
 * Handles clicks for four behaviours selected by kind: expanding or collapsing a section header,
 * loading a new batch of movies for a section, toggling or choosing an AI tag, and confirming
 * deletion of an AI order. The three Object fields take different types in each case and are cast
 * on click, so the argument order must match kind. The tag case keeps each Tags item's selected
 * flag, the adapter's display and the shared TagSelection.selectedTags list in step. It publishes
 * a fresh copy of that list after each change.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import network.ApiService;
import app.alert.ConfirmDialogBuilder;
import app.config.TagSelection;
import app.holder.TagViewHolder;
import app.model.MovieDataHolder;
import app.order.OrderHost;
import app.payload.PayloadItem;
import app.popup.PopupView;
import app.player.RxHelper;
import app.subscribe.ResultSubscriber;
import app.subscribe.SubscribeHost;
import app.tag.ConfirmCallback;
import app.tag.DialogCallback;
import app.tag.TagAdapter;
import app.tag.TagPopup;
import app.tag.TagPopupCallback;
import app.util.UiUtils;
import com.ralrenia.cache.adapter.ExpandableItemAdapter;
import com.ralrenia.cache.bean.AIOrdersBean;
import com.ralrenia.cache.bean.BaseEntity;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.bean.Movies;
import com.ralrenia.cache.bean.MoviesTag;
import com.ralrenia.cache.bean.StatisticsBean;
import com.ralrenia.cache.bean.imagine.Tags;
import com.ralrenia.cache.presenter.StatisticsPresenter;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

// One listener class for several click actions; kind picks the action.
public final class MultiClickListener implements View.OnClickListener {

    /**
     * Roles of first, second and third vary by kind: for example, kind 2 takes the tag, its
     * adapter and its view holder.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * Any value other than 0, 1 or 2 takes the delete-confirmation branch.
     */
    public final int kind;

    public MultiClickListener(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Object first = this.first;
                Object second = this.second;
                BaseViewHolder holder = (BaseViewHolder) first;
                MoviesTag titleData = (MoviesTag) second;
                ExpandableItemAdapter adapter = (ExpandableItemAdapter) this.third;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$holder");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(titleData, "$titleData");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                // The position is read at click time, and the header's expanded flag decides
                // between collapse and expand.
                int adapterPosition = holder.getAdapterPosition();
                if (titleData.isExpanded()) {
                    adapter.collapse(adapterPosition);
                    return;
                } else {
                    adapter.expand(adapterPosition);
                    return;
                }
            }
            case 1: {
                Object first = this.first;
                PayloadItem dataThree = (PayloadItem) this.second;
                MovieDataHolder data3 = (MovieDataHolder) this.third;
                SubscribeHost host = (SubscribeHost) first;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataThree, "$dataThree");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data3, "$data3");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "v");
                // The view's context is later cast to RxAppCompatActivity for lifecycle binding,
                // so this branch needs a view hosted by such an activity.
                Context context = view.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "v.context");
                int id = dataThree.id;
                // Requests movies for the section's id and page. ResultSubscriber handles the
                // response with the host and the data holder.
                io.reactivex.Observable<BaseEntity<ListEntity<Movies>>> observable = ApiService.get().changeMovies(id, dataThree.page);
                RxHelper.bind((RxAppCompatActivity) context, observable).subscribe(new ResultSubscriber(context, dataThree, host, data3));
                StatisticsPresenter statisticsPresenter = StatisticsPresenter.INSTANCE;
                StatisticsBean.Companion companion = StatisticsBean.Companion;
                String pageName = host.pageName;
                String name = dataThree.name;
                // The click statistic is reported straight away, whatever the request's outcome.
                statisticsPresenter.report(companion.clickChange(pageName, name).toJson());
                return;
            }
            case 2: {
                Tags item = (Tags) this.first;
                TagAdapter adapter = (TagAdapter) this.second;
                TagViewHolder holder = (TagViewHolder) this.third;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$holder");
                // A user without AI VIP only gets a prompt dialog, and no tag state changes.
                if (!item.isAIVip()) {
                    Activity activity = adapter.activity;
                    ConfirmDialogBuilder dialog = new ConfirmDialogBuilder(activity);
                    dialog.setMessageText("您还不是AI VIP，立即开通AI VIP！");
                    dialog.setCancelText("知道了");
                    dialog.setConfirmText("去开通");
                    DialogCallback callback = new DialogCallback(0);
                    dialog.listener = callback;
                    dialog.showDialog();
                    return;
                }
                // Tags of type "2" open a popup of child tags instead of toggling themselves, and
                // the popup callback gets the adapter, item, holder and popup.
                if (kotlin.jvm.internal.Intrinsics.areEqual("2", item.getType())) {
                    int offset = UiUtils.dp2px(30.0F);
                    Activity activity = adapter.activity;
                    List list = item.getChildTags();
                    TagPopup tagPop = new TagPopup(activity, list);
                    TagPopupCallback callback = new TagPopupCallback(adapter, item, holder, tagPop);
                    tagPop.listener = callback;
                    Object itemView = holder.itemView;
                    View atView = (View) itemView;
                    PopupView popupView = tagPop.popup;
                    // The popup opens only if it exists and is not already showing. It is anchored
                    // at the row with a 30 dp offset.
                    if (popupView != null && !popupView.isShowing()) {
                        popupView.showAt(offset, atView);
                    }
                } else if (item.getSelected()) {
                    item.setSelected(false);
                    adapter.refreshTag(item);
                    Object value = TagSelection.selectedTags.getValue();
                    // checkNotNull throws if the shared selection has no value, so it must be set
                    // before any tag is clicked.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(value);
                    List selected = (List) value;
                    selected.remove(item);
                    ArrayList tags = new ArrayList();
                    tags.addAll(selected);
                    // The list is edited in place, and then a new ArrayList copy is passed to setValue.
                    // The value handed over is therefore never the same instance that was just
                    // edited.
                    TagSelection.selectedTags.setValue(tags);
                } else {
                    adapter.refreshTag(item);
                    item.setSelected(true);
                    Object value = TagSelection.selectedTags.getValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(value);
                    List selected = (List) value;
                    // Only tags whose selected flag is false reach this add.
                    selected.add(item);
                    ArrayList tags = new ArrayList();
                    tags.addAll(selected);
                    TagSelection.selectedTags.setValue(tags);
                    adapter.showSelected(holder, item);
                }
                return;
            }
            default: {
                Object first = this.first;
                Object second = this.second;
                Object third = this.third;
                OrderHost host = (OrderHost) first;
                TagViewHolder holder = (TagViewHolder) second;
                AIOrdersBean item = (AIOrdersBean) third;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$holder");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
                Activity activity = host.activity;
                ConfirmDialogBuilder dialog = new ConfirmDialogBuilder(activity);
                dialog.setTitleText("温馨提示");
                dialog.setMessageText("确认删除吗？");
                // Deletion runs only through ConfirmCallback once the user confirms, with 1 passed
                // as given.
                ConfirmCallback callback = new ConfirmCallback(host, item, holder, 1);
                dialog.listener = callback;
                dialog.showDialog();
                return;
            }
        }
    }
}
