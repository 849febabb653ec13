/*
 * Dispatches a click to one of nine behaviours selected by kind: movie and player clicks on
 * adapters, a show-more section, a points dialog callback, opening an AI template or an
 * advertisement, image preview, downloading an order's result video, and a password visibility
 * toggle. target and payload are cast per case, and their roles are not fixed: kind 5 takes the
 * host as payload and the URL as target. Arguments that do not match surface as ClassCastException
 * at click time. The Intrinsics checks throw NullPointerException on null inputs before any work
 * starts.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.ai.AiTemplateHost;
import config.ConfigStore;
import app.data.DownloadEnqueuer;
import app.data.DownloadTasks;
import navigation.AdNavigator;
import app.dialogs.PointsDetailDialog;
import app.order.OrderHost;
import app.payload.PayloadItem;
import router.RouteNavigator;
import app.subscribe.SubscribeHost;
import app.util.UiUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bw.jus.bean.gen.DownloadMovieDao;
import com.ralrenia.cache.adapter.BtAdapter;
import com.ralrenia.cache.adapter.LikeMovieAdapter;
import com.ralrenia.cache.bean.AIOrdersBean;
import com.ralrenia.cache.bean.AITemplateBean;
import com.ralrenia.cache.bean.Advertisment;
import com.ralrenia.cache.bean.MoviesBt;
import com.ralrenia.cache.ui.page.main.WelComeActivity;
import com.ralrenia.cache.ui.page.mine.pwd.SetAccountPwdActivity;
import com.ralrenia.cache.ui.widget.CoverVideoPlayer;
import com.ralrenia.cache.utils.ToastUtils2;
import com.ralrenia.cache.widget.NumberButton;
import com.womomoav.app.R;

import java.util.ArrayList;

// One listener class for several click actions; kind picks the action.
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Receiver for most kinds, but the URL string for kind 5.
     */
    public final Object target;

    /**
     * Item data for most kinds, but the order host for kind 5.
     */
    public final Object payload;

    /**
     * Values 0 to 7 have their own cases, and any other value falls to the old-password visibility
     * toggle.
     */
    public final int kind;

    public ClickDispatcher(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Object target = this.target;
                Object payload = this.payload;
                // Hands the click to the adapter's static item handler.
                BtAdapter.onItemClick((BtAdapter) target, (MoviesBt) payload);
                return;
            }
            case 1: {
                Object target = this.target;
                Object payload = this.payload;
                // Hands the click to the adapter's static player handler, with the player widget
                // as the argument.
                LikeMovieAdapter.onPlayerClick((LikeMovieAdapter) target, (CoverVideoPlayer) payload);
                return;
            }
            case 2: {
                Object payload = this.payload;
                Object target = this.target;
                SubscribeHost host = (SubscribeHost) target;
                PayloadItem payloadItem = (PayloadItem) payload;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payloadItem, "$dataThree");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "v");
                // The context comes from the clicked view, not from the host.
                Context context = view.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "v.context");
                Integer integer = payloadItem.type;
                // type is passed on as an Integer without unboxing, so a null type does not throw
                // here.
                host.showMore(context, payloadItem.name, payloadItem.page, integer);
                return;
            }
            case 3: {
                Object target = this.target;
                Object payload = this.payload;
                PointsDetailDialog pointsDetailDialog = (PointsDetailDialog) target;
                View contentView = (View) payload;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pointsDetailDialog, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentView, "$this_apply");
                // callback is optional, and with none set the click does nothing.
                kotlin.jvm.functions.Function1<Integer, kotlin.Unit> callback = pointsDetailDialog.callback;
                if (callback != null) {
                    // Passes the NumberButton's number as it reads at click time.
                    callback.invoke(((NumberButton) contentView.findViewById(R.id.numberBtn)).getNumber());
                }
                return;
            }
            case 4: {
                Object target = this.target;
                Object payload = this.payload;
                AiTemplateHost aiTemplateHost = (AiTemplateHost) target;
                AITemplateBean template = (AITemplateBean) payload;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aiTemplateHost, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(template, "$item");
                Activity activity = aiTemplateHost.activity;
                // Opens the template in the host's activity.
                AdNavigator.openTemplate(activity, template);
                return;
            }
            case 5: {
                Object payload = this.payload;
                Object target = this.target;
                OrderHost host = (OrderHost) payload;
                // The roles are swapped here: target holds the URL string and payload holds the
                // host.
                String originalUrl = (String) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "this$0");
                // The preview helper takes a list, so the single URL is wrapped in a one-element
                // list and 0 is passed as given.
                ArrayList urls = new ArrayList();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(originalUrl, "originalUrl");
                urls.add(originalUrl);
                UiUtils.previewImages(host.activity, urls, 0);
                return;
            }
            case 6: {
                Object payload = this.payload;
                Object target = this.target;
                AIOrdersBean item = (AIOrdersBean) payload;
                OrderHost host = (OrderHost) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
                DownloadMovieDao downloadMovieDao = DownloadTasks.dao;
                // An order that is already downloaded only opens the cache screen, and no new task
                // is queued.
                boolean cached = DownloadTasks.isDownloaded(item.getOrderNo());
                Activity activity = host.activity;
                if (cached) {
                    RouteNavigator.navigate("/my/myMovieCache");
                } else {
                    String successVideo = item.getSuccessVideo();
                    String from = ConfigStore.replaceFrom();
                    String to = ConfigStore.replaceTo();
                    // StringsKt.replace is applied only when both from and to are non-empty, and a null
                    // successVideo then becomes "". If either is empty, successVideo is used as
                    // is, and String.valueOf turns a null one into the text "null".
                    String videoUrl = !TextUtils.isEmpty(from) && !TextUtils.isEmpty(to)
                            ? successVideo != null ? kotlin.text.StringsKt.replace(successVideo, from, to, false) : ""
                            : String.valueOf(successVideo);
                    String orderNo = item.getOrderNo();
                    // enqueue returns -1 on failure. Any other value is the task id stored below.
                    long taskId = DownloadEnqueuer.enqueue(activity, orderNo, videoUrl);
                    if (taskId == -1) {
                        // On failure a short toast is shown and nothing is recorded in
                        // DownloadTasks.
                        ToastUtils.showShort("创建下载任务失败");
                    } else {
                        Context toastContext = host.context;
                        ToastUtils2.show(toastContext, "已添加到下载队列");
                        // The order number goes in as the first and third argument, beside the
                        // success picture, the fixed "00:00:00" string and the task id from
                        // enqueue.
                        DownloadTasks.add(item.getOrderNo(), videoUrl, item.getOrderNo(), item.getSuccessPicture(), "00:00:00", taskId);
                    }
                }
                return;
            }
            case 7: {
                Object target = this.target;
                Object payload = this.payload;
                WelComeActivity welComeActivity = (WelComeActivity) target;
                Advertisment advertisment = (Advertisment) payload;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(welComeActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(advertisment, "$item");
                // Opens the advertisement from the welcome activity.
                AdNavigator.openAdvertisment(welComeActivity, advertisment);
                return;
            }
            default: {
                Object payload = this.payload;
                // Every kind above 7 lands here. The element of the shared BooleanRef is the flag that
                // survives between clicks.
                kotlin.jvm.internal.Ref.BooleanRef isEyeOpenOld = (kotlin.jvm.internal.Ref.BooleanRef) this.target;
                SetAccountPwdActivity activity = (SetAccountPwdActivity) payload;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(isEyeOpenOld, "$isEyeOpenOld");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // true masks the old-password field and shows the closed-eye icon. false reveals
                // the field.
                if (isEyeOpenOld.element) {
                    ((ImageView) activity._$_findCachedViewById(R.id.iv_set_account_pwd_old)).setImageResource(R.drawable.icon_eye_close);
                    ((EditText) activity._$_findCachedViewById(R.id.et_set_account_pwd_old)).setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    ((ImageView) activity._$_findCachedViewById(R.id.iv_set_account_pwd_old)).setImageResource(R.drawable.icon_eye);
                    ((EditText) activity._$_findCachedViewById(R.id.et_set_account_pwd_old)).setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                EditText editText = (EditText) activity._$_findCachedViewById(R.id.et_set_account_pwd_old);
                // Moves the cursor to the end of the text after the transformation change.
                editText.setSelection(editText.length());
                // Flipped after the views change, so the next click does the opposite.
                isEyeOpenOld.element = !isEyeOpenOld.element;
                return;
            }
        }
    }
}
