/*
 * Handles clicks for several screens through one listener type. Each instance pairs an integer
 * kind with a target object, and onClick casts the target to the type that kind expects before
 * acting on it. The actions include reloading or refreshing lists, dismissing dialogs, finishing
 * screens, starting network requests whose callbacks receive the target, and editing views found
 * through _$_findCachedViewById. Several kinds first check
 * PlayerApplication.instance.isNotLoggedIn() and route to /app/login instead. The creator must
 * pair kind and target correctly, because a wrong target type fails with ClassCastException only
 * at click time.
 */
package com.ralrenia.cache.base;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.adapter.StarFilterAdapter;
import com.ralrenia.cache.apphttp.AppAIClient;
import com.ralrenia.cache.apphttp.AppClient;
import com.ralrenia.cache.apphttp.AppFirstClient;
import com.ralrenia.cache.bean.BaseEntity;
import com.ralrenia.cache.dialog.base.BaseDialog;
import com.ralrenia.cache.ui.ai.main.face.AITempImageActivity;
import com.ralrenia.cache.ui.ai.main.face.AITempSelfActivity;
import com.ralrenia.cache.ui.ai.place.AIPlaceFragment;
import com.ralrenia.cache.ui.dialog.GiftClaimCallback;
import com.ralrenia.cache.ui.fragment.mine.MyFootprintFragment;
import com.ralrenia.cache.ui.page.activity.ExchangeCenterActivity;
import com.ralrenia.cache.ui.page.ai.AiTokenResultCallback;
import com.ralrenia.cache.ui.page.games.GamesPresenter;
import com.ralrenia.cache.ui.page.games.HomeGamesFragment;
import com.ralrenia.cache.ui.page.games.GameRegisterCallback;
import com.ralrenia.cache.ui.page.main.FunctionActivity;
import com.ralrenia.cache.ui.page.main.ProductListActivity;
import com.ralrenia.cache.ui.page.main.StarMoviesActivity;
import com.ralrenia.cache.ui.page.main.StarMoviesSubscriber;
import com.ralrenia.cache.ui.page.main.StarsActivity;
import com.ralrenia.cache.ui.page.mine.GameWalletActivity;
import com.ralrenia.cache.ui.page.mine.MyShareActivity;
import com.ralrenia.cache.ui.page.mine.MySheetFolderActivity;
import com.ralrenia.cache.ui.page.mine.SettingsActivity;
import com.ralrenia.cache.ui.page.mine.user.AccountProofActivity;
import com.ralrenia.cache.ui.page.shortVideo.ShortVideoFragment;
import com.ralrenia.cache.ui.page.vip.MyVipActivity;
import com.ralrenia.cache.ui.page.withdraw.WithdrawActivity;
import com.ralrenia.cache.utils.AccountResultCallback;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.commonsdk.UMConfigure;
import com.womomoav.bgaeqbdpbusftbucqejuazbfuekgrfeaifcif.R;

import app.dialogs.BottomDialog;
import app.dialogs.HomeNoticeDialog;
import app.dialogs.ShareSaveDialog;
import dialogs.SharePosterDialog;
import dialogs.ShareResultSubscriber;

import player.ClipboardCopier;
import player.ResultCallback;

import io.reactivex.Observable;

import network.ApiService;

import router.RouteNavigator;
import navigation.AdNavigator;
import config.ConfigStore;
import net.BaseClient;
import image.QrCodeHelper;
import token.AiTokenCallback;
import presenter.ImageTempPresenter;
import panels.ListPanel;
import widgets.Refresher;
import cards.ListCard;
import com.ralrenia.cache.ui.dialog.AIGiftDialog;

/**
 * One click listener shared by several screens; {@code kind} selects the action
 * performed on {@code target}.
 */
public final class TaggedClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick; kinds 0 to 25 have actions, and any other value reaches
     * default and does nothing.
     */
    public final int kind;
    /**
     * Receiver of the action, whose required runtime type depends on kind.
     */
    public final Object target;

    /**
     * Neither argument is checked here, so a mismatched pair only shows up when the view is
     * clicked.
     */
    public TaggedClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View it) {
        // Every case returns right after its action, so no branch falls through into the next.
        switch (kind) {
            case 0: {
                AppFragment fragment = (AppFragment) target;
                fragment.onReload(it);
                return;
            }
            case 1: {
                DialogFragment dialog = (BottomDialog) target;
                dialog.dismiss();
                return;
            }
            case 2: {
                Dialog dialog = (HomeNoticeDialog) target;
                dialog.dismiss();
                return;
            }
            case 3: {
                // The dialog's listener is cast to ClipboardCopier, so this kind needs a listener
                // that implements both types; the copied text is the dialog_share_copy string
                // resource.
                ShareSaveDialog.ShareSaveListener callback = ((ShareSaveDialog) target).listener;
                String text = StringUtils.getString(R.string.dialog_share_copy);
                ((ClipboardCopier) callback).copy(text);
                return;
            }
            case 4: {
                SharePosterDialog dialog = (SharePosterDialog) target;
                Observable<BaseEntity<String>> request = ApiService.get().fetchShareContent();
                // dialog.activity must be an RxAppCompatActivity, because bindToLifecycle ties the
                // subscription to that activity's lifecycle.
                RxAppCompatActivity lifecycleActivity = (RxAppCompatActivity) dialog.activity;
                // The request runs on io and its result comes back on the main thread.
                Observable chain = request.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(lifecycleActivity.bindToLifecycle());
                // ShareResultSubscriber receives both the dialog and its activity to handle the
                // fetched share content.
                chain.subscribe(new ShareResultSubscriber(dialog, dialog.activity));
                return;
            }
            case 5: {
                // ListCard is used through the Refresher type, the same way ListPanel is in kind
                // 9.
                Refresher refresher = (ListCard) target;
                refresher.refresh();
                return;
            }
            case 6: {
                AITempImageActivity activity = (AITempImageActivity) target;
                ImageTempPresenter presenter = activity.presenter;
                // Submission is delegated to the presenter held by the activity.
                presenter.submit();
                return;
            }
            case 7: {
                AITempSelfActivity activity = (AITempSelfActivity) target;
                // Opens the /ai/creationList route with position 4, using the activity as the
                // navigation context.
                router.RouterHelper.instance().build("/ai/creationList").withInt("position", 4).navigation(activity);
                return;
            }
            case 8: {
                AIPlaceFragment fragment = (AIPlaceFragment) target;
                if (PlayerApplication.instance.isNotLoggedIn()) {
                    RouteNavigator.navigate("/app/login");
                } else {
                    // The refresh icon turns once, from 0 to 360 degrees, as the token request is
                    // sent.
                    ObjectAnimator.ofFloat(fragment._$_findCachedViewById(R.id.iv_refresh),
                            ImageView.ROTATION, 0.0F, 360.0F).start();
                    AiTokenCallback callback = new AiTokenCallback(fragment);
                    String userId = ConfigStore.getUserId();
                    // The result callback wraps the fragment-bound AiTokenCallback together with
                    // the current user id read from ConfigStore.
                    AiTokenResultCallback result = new AiTokenResultCallback(callback, userId);
                    // The fragment is passed to AppFirstClient as the owner of the
                    // /api/v2/ai/getToken request.
                    BaseClient.DefaultImpls.request(AppFirstClient.INSTANCE, fragment, "/api/v2/ai/getToken", result);
                }
                return;
            }
            case 9: {
                Refresher refresher = (ListPanel) target;
                refresher.refresh();
                return;
            }
            case 10: {
                AIGiftDialog dialog = (AIGiftDialog) target;
                // Guard against claiming the gift twice
                if (!dialog.claiming) {
                    // The flag is set before the request, so further taps while it is true are
                    // ignored; nothing in this listener sets it back to false.
                    dialog.claiming = true;
                    Activity activity = dialog.activity;
                    // The loading indicator is shown only when the dialog's activity is an
                    // AppActivity; other hosts get the request without it.
                    if (activity instanceof AppActivity) {
                        ((AppActivity) activity).showLoading();
                    }
                    GiftClaimCallback result = new GiftClaimCallback(dialog);
                    BaseClient.DefaultImpls.request(AppAIClient.INSTANCE, dialog, "/ai/openapi/gift_package/v1/claim", result);
                }
                return;
            }
            case 11: {
                Fragment fragment = (MyFootprintFragment) target;
                // Finishes the whole hosting activity rather than removing only this fragment.
                fragment.requireActivity().finish();
                return;
            }
            case 12: {
                Activity activity = (ExchangeCenterActivity) target;
                activity.finish();
                return;
            }
            case 13: {
                HomeGamesFragment fragment = (HomeGamesFragment) target;
                // The shared GamesPresenter singleton owns the request, while the result callback
                // receives the fragment.
                GamesPresenter presenter = GamesPresenter.INSTANCE;
                GameRegisterCallback result = new GameRegisterCallback(fragment);
                BaseClient.DefaultImpls.request(AppClient.INSTANCE, presenter, "/api/v2/game/register", result);
                return;
            }
            case 14: {
                Context context = (FunctionActivity) target;
                if (PlayerApplication.instance.isNotLoggedIn()) {
                    RouteNavigator.navigate("/app/login");
                } else {
                    context.startActivity(new Intent(context, MySheetFolderActivity.class));
                }
                return;
            }
            case 15:
                ((ProductListActivity) target).dialog.show();
                return;
            case 16: {
                StarMoviesActivity activity = (StarMoviesActivity) target;
                if (PlayerApplication.instance.isNotLoggedIn()) {
                    RouteNavigator.navigate("/app/login");
                } else {
                    // The follow toggle for activity.starId passes through AccountResultCallback
                    // as a transformer before StarMoviesSubscriber receives the result.
                    ApiService.get().toggleStarFollow(activity.starId)
                            .compose(new AccountResultCallback(activity))
                            .subscribe(new StarMoviesSubscriber(activity));
                }
                return;
            }
            case 17: {
                StarsActivity activity = (StarsActivity) target;
                StarFilterAdapter firstFilterAdapter = activity.nationAdapter;
                // Each of the three filter adapters that is present is reset to position 0; null
                // adapters are skipped.
                if (firstFilterAdapter != null) {
                    firstFilterAdapter.selectPosition(0);
                }
                StarFilterAdapter secondFilterAdapter = activity.genderAdapter;
                if (secondFilterAdapter != null) {
                    secondFilterAdapter.selectPosition(0);
                }
                StarFilterAdapter thirdFilterAdapter = activity.cupAdapter;
                if (thirdFilterAdapter != null) {
                    thirdFilterAdapter.selectPosition(0);
                }
                // After the reset, the cup title and its list are made visible again.
                activity._$_findCachedViewById(R.id.tvTitleCup).setVisibility(View.VISIBLE);
                activity._$_findCachedViewById(R.id.rvCup).setVisibility(View.VISIBLE);
                return;
            }
            case 18: {
                GameWalletActivity activity = (GameWalletActivity) target;
                AdNavigator.open(activity);
                return;
            }
            case 19: {
                MyShareActivity activity = (MyShareActivity) target;
                Dialog shareDialog = activity.shareDialog;
                if (shareDialog != null) {
                    shareDialog.show();
                }
                return;
            }
            case 20: {
                MySheetFolderActivity activity = (MySheetFolderActivity) target;
                BaseDialog sheetDialog = activity.sheetDialog;
                if (sheetDialog != null) {
                    // Shown through the activity's support fragment manager under the tag
                    // sheetDialog.
                    sheetDialog.show(activity.getSupportFragmentManager(), "sheetDialog");
                }
                return;
            }
            case 21: {
                SettingsActivity activity = (SettingsActivity) target;
                // The tenth tap reveals the channel info
                if (++activity.clickCount == 10) {
                    // The text joins PlayerApplication.instance.channel and UMConfigure.sChannel
                    // on two lines, each after its own fixed label.
                    StringBuffer buffer = new StringBuffer("\u6e20\u9053\u53f7\uff1a").append(PlayerApplication.instance.channel)
                            .append("\n\u53cb\u76df\u6e20\u9053\u53f7\uff1a").append(UMConfigure.sChannel);
                    ((TextView) activity._$_findCachedViewById(R.id.tv_info)).setText(buffer.toString());
                }
                return;
            }
            case 22: {
                AccountProofActivity activity = (AccountProofActivity) target;
                // The ll_qrcode_bg view is handed to QrCodeHelper.saveView with a new
                // ResultCallback(9) as its callback.
                QrCodeHelper.saveView(activity, activity._$_findCachedViewById(R.id.ll_qrcode_bg), new ResultCallback(9));
                return;
            }
            case 23: {
                ShortVideoFragment fragment = (ShortVideoFragment) target;
                // page is reset to 1 before loadData, so the reload starts from the first page.
                fragment.page = 1;
                fragment.loadData();
                return;
            }
            case 24: {
                Activity activity = (MyVipActivity) target;
                activity.finish();
                return;
            }
            case 25: {
                WithdrawActivity activity = (WithdrawActivity) target;
                // Fill in the smaller of the known limits; -1 means the limit is unknown
                int maxAmount = activity.maxAmount;
                int balanceAmount;
                TextView moneyView;
                int amount;
                // For example, maxAmount 500 with balanceAmount 300 fills in 300; maxAmount 200
                // with balanceAmount -1 fills in 200; if both are -1, a toast is shown and the
                // field is left unchanged.
                if (maxAmount != -1 && (balanceAmount = activity.balanceAmount) != -1) {
                    // When the two limits are equal this branch is taken, and the value written is
                    // the same either way.
                    if (maxAmount <= balanceAmount) {
                        moneyView = (EditText) activity._$_findCachedViewById(R.id.et_money);
                        amount = activity.maxAmount;
                    } else {
                        moneyView = (EditText) activity._$_findCachedViewById(R.id.et_money);
                        amount = activity.balanceAmount;
                    }
                } else if (maxAmount == -1) {
                    if (activity.balanceAmount == -1) {
                        // Returning here skips the setText below, so et_money keeps whatever it
                        // held.
                        ToastUtils.showShort("\u672a\u83b7\u53d6\u5230\u6700\u5927\u91d1\u989d");
                        return;
                    }
                    moneyView = (EditText) activity._$_findCachedViewById(R.id.et_money);
                    amount = activity.balanceAmount;
                } else {
                    moneyView = (EditText) activity._$_findCachedViewById(R.id.et_money);
                    amount = activity.maxAmount;
                }
                // Every branch that reaches this line has set both moneyView and amount.
                moneyView.setText(String.valueOf(amount));
                return;
            }
            default:
                // BannerView clicks do nothing here
                return;
        }
    }
}
