/*
 * One listener class stands in for many per-screen click handlers. Each instance pairs an integer
 * action with the object it acts on, and onClick casts that object to the type the action expects
 * before running that screen's step. The steps are of four kinds: dismissing a dialog or popup,
 * validating form fields with a toast for the first failed check, starting a network request whose
 * observer handles the reply, and opening another screen through an intent or a router path.
 * Instances share no state with each other; each branch reads its target's fields and views plus a
 * few static singletons.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.apphttp.AppAIClient;
import com.ralrenia.cache.bean.CacheMovie;
import com.ralrenia.cache.bean.OpenAIConfigBean;
import com.ralrenia.cache.bean.VideoTag;
import com.ralrenia.cache.dialog.VipPayTipsDialog;
import com.ralrenia.cache.ui.ai.AIMainActivity;
import com.ralrenia.cache.ui.ai.main.face.AITempImageActivity;
import com.ralrenia.cache.ui.ai.main.face.AITempSelfActivity;
import com.ralrenia.cache.ui.ai.main.imagine.AIImagineFragment;
import com.ralrenia.cache.ui.ai.main.undress.AIUndressFragment;
import com.ralrenia.cache.ui.ai.place.AIPlaceFragment;
import com.ralrenia.cache.ui.ai.place.AIPlaceFragmentNew;
import com.ralrenia.cache.ui.ai.place.AiRechargeCenter;
import com.ralrenia.cache.ui.ai.place.PayWithConfig;
import com.ralrenia.cache.ui.ai.vip.AIVipFragment;
import com.ralrenia.cache.ui.fragment.HomeFragment;
import com.ralrenia.cache.ui.fragment.MineFragment;
import com.ralrenia.cache.ui.fragment.collect.CollectLongVideoFragment;
import com.ralrenia.cache.ui.page.ai.AIPresenter;
import com.ralrenia.cache.ui.page.ai.OpenAIConfigCallback;
import com.ralrenia.cache.ui.page.games.GamePurseActivity;
import com.ralrenia.cache.ui.page.games.GamesPresenter;
import com.ralrenia.cache.ui.page.games.HomeGamesFragment;
import com.ralrenia.cache.ui.page.login.RegisterBYActivity;
import com.ralrenia.cache.ui.page.main.DispatchingListener;
import com.ralrenia.cache.ui.page.main.StarDetailActivity;
import com.ralrenia.cache.ui.page.main.TagActivityNew;
import com.ralrenia.cache.ui.page.main.TagDialogFragment;
import com.ralrenia.cache.ui.page.main.TagFilterActivity;
import com.ralrenia.cache.ui.page.mine.BrowseHistoryActivity;
import com.ralrenia.cache.ui.page.mine.GameWalletActivity;
import com.ralrenia.cache.ui.page.mine.MySheetFolderActivityV2;
import com.ralrenia.cache.ui.page.mine.user.BindPhoneActivity;
import com.ralrenia.cache.ui.page.shortVideo.ShortVideoFragment;
import com.ralrenia.cache.utils.AccountResultCallback;
import com.ralrenia.cache.utils.TextViewUtils;
import com.ralrenia.cache.utils.ToastUtils2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.stx.xhb.xbanner.XBanner;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.womomoav.bgaeqbdpbusftbucqejuazbfuekgrfeaifcif.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import aiconfig.ConfigResultHandler;
import net.BaseClient;
import aimain.AiMainPanel;
import analytics.Analytics;
import app.player.RxHelper;
import helper.EmojiChecker;
import app.widget.TipDialog;
import navigation.AdNavigator;
import network.ApiService;
import phone.SmsCodeObserver;
import photo.PhotoPresenter;
import popup.ActionPopup;
import register.RegisterObserver;
import router.RouteNavigator;
import app.util.UiUtils;
import wallet.GameWalletCallback;

/**
 * Shared click listener: {@link #action} selects which screen's handler runs on {@link #target}.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick: values 0 through 28 each have their own branch, and any other
     * value falls to the TipDialog branch.
     */
    public final int action;
    /**
     * The object the chosen branch acts on. It is cast on every click to the type that branch
     * expects, so a target that does not match the action throws ClassCastException.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                MessageDialog dialog = (MessageDialog) target;
                dialog.dismiss();
                return;
            }
            case 1: {
                OptionsBottomSheet sheet = (OptionsBottomSheet) target;
                sheet.dismissAllowingStateLoss();
                return;
            }
            case 2: {
                CreateFolderDialog dialog = (CreateFolderDialog) target;
                // When UiUtils.canSubmit() returns false the click does nothing at all, not even a
                // toast.
                if (UiUtils.canSubmit()) {
                    Context context;
                    String message;
                    // Checks run in order: an empty raw title gives one fixed toast, and a trimmed
                    // title shorter than two characters gives another. For example, "  a " trims
                    // to "a" (length 1) and is rejected, while " ab " trims to "ab" (length 2) and
                    // is sent.
                    if (TextUtils.isEmpty(dialog.titleInput.getText().toString())) {
                        context = PlayerApplication.instance;
                        message = "\u8bf7\u8f93\u5165\u6587\u4ef6\u5939\u6807\u9898";
                    } else {
                        if (dialog.titleInput.getText().toString().trim().length() >= 2) {
                            Activity activity = dialog.activity;
                            // The trimmed title is sent through RxHelper, which schedules the
                            // request against the dialog's activity; this cast requires that
                            // activity to be an RxAppCompatActivity. CreateFolderObserver gets
                            // both the dialog and the activity to handle the reply.
                            RxHelper.schedule((RxAppCompatActivity) activity,
                                    ApiService.get().createSheetFolder(dialog.titleInput.getText().toString().trim()))
                                    .subscribe(new CreateFolderObserver(dialog, activity));
                            // Returning here skips the shared toast below, which only the two
                            // rejection paths reach.
                            return;
                        }
                        context = PlayerApplication.instance;
                        message = "\u6587\u4ef6\u5939\u540d\u957f\u5ea6\u4e3a2-12\u5b57\u7b26";
                    }
                    // The toast uses the application context rather than the dialog's activity.
                    ToastUtils2.show(context, message);
                }
                return;
            }
            case 3: {
                // The listener (a DispatchingListener on AIMyShareActivity) gets the copy label.
                SaveAiDialog.SaveAiListener listener = ((SaveAiDialog) target).listener;
                String text = StringUtils.getString(R.string.dialog_share_copy);
                // The listener receives the resolved string text, not the resource id.
                listener.onShareItemClick(text);
                return;
            }
            case 4: {
                VipPayTipsDialog dialog = (VipPayTipsDialog) target;
                dialog.dismiss();
                return;
            }
            case 5: {
                AIMainActivity activity = (AIMainActivity) target;
                // Unlike action 13, this branch ignores any cached config and always requests it
                // over the network. The reply goes through OpenAIConfigCallback to a
                // ConfigResultHandler bound to this activity.
                ConfigResultHandler handler = new ConfigResultHandler(activity);
                OpenAIConfigCallback callback = new OpenAIConfigCallback(handler);
                AppAIClient client = AppAIClient.INSTANCE;
                BaseClient.DefaultImpls.request(client, activity, "/ai/openapi/config/v4", callback);
                return;
            }
            case 6: {
                AITempImageActivity activity = (AITempImageActivity) target;
                // Actions 6 and 7 do the same thing on two activities, but they read the presenter
                // from differently named fields.
                PhotoPresenter presenter = activity.presenter;
                presenter.choosePhoto();
                return;
            }
            case 7: {
                AITempSelfActivity activity = (AITempSelfActivity) target;
                PhotoPresenter presenter = activity.photoPresenter;
                presenter.choosePhoto();
                return;
            }
            case 8: {
                AIImagineFragment fragment = (AIImagineFragment) target;
                fragment.submitTask();
                return;
            }
            case 9: {
                AIUndressFragment fragment = (AIUndressFragment) target;
                PhotoPresenter presenter = fragment.presenter;
                presenter.choosePhoto();
                return;
            }
            case 10:
                AiMainPanel.onActionClick((AiMainPanel) target);
                return;
            case 11: {
                AIPlaceFragment fragment = (AIPlaceFragment) target;
                AdNavigator.openPage(fragment.getActivity());
                return;
            }
            case 12: {
                AIPlaceFragmentNew fragment = (AIPlaceFragmentNew) target;
                fragment.reload();
                return;
            }
            case 13: {
                AiRechargeCenter center = (AiRechargeCenter) target;
                // PayWithConfig runs the same way on both paths: immediately with the cached bean,
                // or later once the request answers.
                PayWithConfig onConfig = new PayWithConfig(center);
                OpenAIConfigBean config = AIPresenter.openAIConfigBean;
                // Use the cached config when present, otherwise fetch it first.
                if (config != null) {
                    onConfig.invoke(config);
                } else {
                    OpenAIConfigCallback callback = new OpenAIConfigCallback(onConfig);
                    AppAIClient client = AppAIClient.INSTANCE;
                    BaseClient.DefaultImpls.request(client, center, "/ai/openapi/config/v4", callback);
                }
                return;
            }
            case 14: {
                AIVipFragment fragment = (AIVipFragment) target;
                FragmentActivity activity = fragment.requireActivity();
                // Opens the router path "/ai/creationList" with position 0 in its extras, using
                // the fragment's host activity as the navigation context.
                ARouter.getInstance().build("/ai/creationList").withInt("position", 0).navigation(activity);
                return;
            }
            case 15: {
                ActionPopup popup = (ActionPopup) target;
                View.OnClickListener clickListener = popup.clickListener;
                if (clickListener != null) {
                    // The popup's own listener receives the same view that was tapped. A null
                    // listener is skipped and only the dismiss check runs.
                    clickListener.onClick(view);
                }
                // The dismiss comes after the listener call, so the listener runs while the popup
                // is still showing.
                if (popup.dismissOnClick) {
                    popup.dismiss();
                }
                return;
            }
            case 16: {
                HomeFragment fragment = (HomeFragment) target;
                FragmentActivity activity = fragment.requireActivity();
                EmojiChecker.open(activity, true, false, 12);
                return;
            }
            case 17: {
                MineFragment fragment = (MineFragment) target;
                // With no user info loaded, the click triggers the mine page's pull-to-refresh
                // instead of opening recharge.
                if (fragment.userInfo == null) {
                    ((SmartRefreshLayout) fragment._$_findCachedViewById(com.ralrenia.cache.R.id.refreshLayout_mine)).autoRefresh();
                } else {
                    // Stores "4" as page_source and clears page_source_id. Both are committed
                    // synchronously (third argument true) before the route opens.
                    com.blankj.utilcode.util.SPUtils.getInstance().put("page_source", "4", true); com.blankj.utilcode.util.SPUtils.getInstance().put("page_source_id", "", true);
                    RouteNavigator.navigate("/pay/rechargeGold");
                    // The analytics event is sent after the navigation call, with empty strings
                    // for its three extra fields.
                    Analytics.track("mine_km_wallet", "", "", "");
                }
                return;
            }
            case 18: {
                CollectLongVideoFragment fragment = (CollectLongVideoFragment) target;
                fragment.toggleEditMode();
                return;
            }
            case 19: {
                GamePurseActivity activity = (GamePurseActivity) target;
                // The record screen is opened with the key "transaciton" as written and a fixed
                // title; action 20 uses the key "bet" instead.
                GamesPresenter.INSTANCE.openRecord(activity, "transaciton", "\u4ea4\u6613\u8bb0\u5f55");
                return;
            }
            case 20: {
                HomeGamesFragment fragment = (HomeGamesFragment) target;
                GamesPresenter presenter = GamesPresenter.INSTANCE;
                FragmentActivity activity = fragment.requireActivity();
                presenter.openRecord(activity, "bet", "\u6295\u6ce8");
                return;
            }
            case 21: {
                RegisterBYActivity activity = (RegisterBYActivity) target;
                // All three fields are read raw and untrimmed, so spaces count as content.
                String userName = ((EditText) activity._$_findCachedViewById(com.ralrenia.cache.R.id.et_user_name)).getText().toString();
                String password = ((EditText) activity._$_findCachedViewById(com.ralrenia.cache.R.id.et_pwd)).getText().toString();
                String confirmPassword = ((EditText) activity._$_findCachedViewById(com.ralrenia.cache.R.id.et_pwd2)).getText().toString();
                String message;
                // Checks run in order: empty user name, then empty password, then mismatch, and
                // only the first failure is shown. For example, name "a", password "x" and confirm
                // "y" pass the first two checks and fail the equality check, which shows the
                // mismatch toast.
                if (TextUtils.isEmpty(userName)) {
                    message = activity.getString(R.string.login_account_empty);
                } else if (!TextUtils.isEmpty(password)) {
                    if (password.equals(confirmPassword)) {
                        // All three values go to register; AccountResultCallback wraps the stream
                        // with the activity and RegisterObserver handles the result. The return
                        // below skips the shared toast.
                        ApiService.get().register(userName, password, confirmPassword)
                                .compose(new AccountResultCallback(activity))
                                .subscribe(new RegisterObserver(activity));
                        return;
                    }
                    message = "\u4e24\u6b21\u8f93\u5165\u5bc6\u7801\u4e0d\u4e00\u81f4";
                } else {
                    message = activity.getString(R.string.login_pwd_empty);
                }
                // The three rejection paths share this single toast.
                ToastUtils2.show(activity, message);
                return;
            }
            case 22: {
                StarDetailActivity activity = (StarDetailActivity) target;
                // The ad banner's view tag carries the address to open, converted with toString().
                // With no tag set, the click does nothing.
                Object tag = ((XBanner) activity._$_findCachedViewById(com.ralrenia.cache.R.id.ivAds)).getTag();
                if (tag != null) {
                    AdNavigator.openUrl(activity, tag.toString());
                }
                return;
            }
            case 23: {
                TagActivityNew activity = (TagActivityNew) target;
                activity.finish();
                return;
            }
            case 24: {
                TagDialogFragment fragment = (TagDialogFragment) target;
                // With no network connection the click does nothing and shows no toast.
                if (NetworkUtils.isConnected(PlayerApplication.instance)) {
                    ArrayList<VideoTag> selectedTags = fragment.selectedTags;
                    if (selectedTags.isEmpty()) {
                        ToastUtils2.show(fragment.getContext(),
                                "\u8bf7\u81f3\u5c11\u9009\u62e9\u4e00\u4e2a\u6807\u7b7e");
                    } else {
                        BaseQuickAdapter adapter = fragment.adapter;
                        // Tags not loaded yet: load them instead of opening the filter.
                        if (adapter != null && adapter.getItemCount() == 0) {
                            ToastUtils2.show(fragment.getContext(), "\u52a0\u8f7d\u4e2d....");
                            fragment.loadTags();
                        } else {
                            // The LinkedHashSets drop duplicate ids and titles while keeping the
                            // order of first selection. A tag with a null id or null title is left
                            // out of that set only.
                            LinkedHashSet<String> ids = new LinkedHashSet<>();
                            LinkedHashSet<String> titles = new LinkedHashSet<>();
                            for (VideoTag tag : selectedTags) {
                                String id = tag.getId();
                                if (id != null) {
                                    ids.add(id);
                                }
                                String title = tag.getTitle();
                                if (title != null) {
                                    titles.add(title);
                                }
                            }
                            // With more than one distinct title, the label is the first title plus
                            // a fixed suffix; with one, it is that title alone. For example,
                            // titles "A", "B" give "A" plus the suffix, while "A", "A" collapse to
                            // one entry and give "A".
                            String tagText = titles.size() > 1
                                    ? titles.iterator().next() + " \u7b49\u6807\u7b7e"
                                    : titles.iterator().next();
                            Activity activity = fragment.getActivity();
                            // Ids are joined with commas; ids 3 and 7 become "3,7". They travel as
                            // "tag_id" alongside the label as "tag".
                            String tagIds = TextUtils.join(",", ids);
                            Intent intent = new Intent(activity, TagFilterActivity.class);
                            intent.putExtra("tag", tagText);
                            intent.putExtra("tag_id", tagIds);
                            activity.startActivity(intent);
                        }
                    }
                }
                return;
            }
            case 25: {
                BrowseHistoryActivity activity = (BrowseHistoryActivity) target;
                int selectAllId = com.ralrenia.cache.R.id.favor_all_t;
                // A CheckBox has already flipped its checked state by the time its click listener
                // runs, so this reads the new state.
                boolean checked = ((CheckBox) activity._$_findCachedViewById(selectAllId)).isChecked();
                List list = null;
                if (checked) {
                    ((CheckBox) activity._$_findCachedViewById(selectAllId)).setText("\u53d6\u6d88\u5168\u9009");
                    BaseQuickAdapter adapter = activity.adapter;
                    if (adapter != null) {
                        list = adapter.getData();
                    }
                    // Every adapter item is cast to CacheMovie and set to selected. A null adapter
                    // leaves list null, so the loop runs over an empty list.
                    for (Object item : (list != null ? list : Collections.emptyList())) {
                        ((CacheMovie) item).setSelected(true);
                    }
                    BaseQuickAdapter currentAdapter = activity.adapter;
                    if (currentAdapter != null) {
                        // Notifying the adapter redraws the rows with their new selection state;
                        // with a null adapter nothing is redrawn.
                        currentAdapter.notifyDataSetChanged();
                    }
                } else {
                    ((CheckBox) activity._$_findCachedViewById(selectAllId)).setText("\u5168\u9009");
                    BaseQuickAdapter adapter = activity.adapter;
                    if (adapter != null) {
                        list = adapter.getData();
                    }
                    for (Object item : (list != null ? list : Collections.emptyList())) {
                        ((CacheMovie) item).setSelected(false);
                    }
                    BaseQuickAdapter currentAdapter = activity.adapter;
                    if (currentAdapter != null) {
                        currentAdapter.notifyDataSetChanged();
                    }
                }
                return;
            }
            case 26: {
                GameWalletActivity activity = (GameWalletActivity) target;
                // The isFastClick guard drops taps that come in quick succession, so a burst of
                // taps starts only one wallet request.
                if (!UiUtils.isFastClick()) {
                    ApiService.get().getGameWallet()
                            .compose(new AccountResultCallback(activity))
                            .subscribe(new GameWalletCallback(activity, false));
                }
                return;
            }
            case 27: {
                BindPhoneActivity activity = (BindPhoneActivity) target;
                EditText numberInput = (EditText) activity._$_findCachedViewById(com.ralrenia.cache.R.id.et_number);
                String phoneNumber = numberInput.getText().toString();
                // An empty number gets a fixed toast on the activity. A non-empty number that
                // fails TextViewUtils.isPhoneNumber gets the resource message on the application
                // context.
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtils2.show(activity, "\u624b\u673a\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
                } else if (!TextViewUtils.isPhoneNumber(phoneNumber)) {
                    ToastUtils2.show(PlayerApplication.instance,
                            activity.getResources().getString(R.string.login_phone_incorrect));
                } else {
                    // The number is sent with the fixed arguments "86" and 1, and SmsCodeObserver
                    // handles the reply.
                    ApiService.get().sendSmsCode("86", phoneNumber, 1)
                            .compose(new AccountResultCallback(activity))
                            .subscribe(new SmsCodeObserver(activity));
                }
                return;
            }
            case 28: {
                ShortVideoFragment fragment = (ShortVideoFragment) target;
                Context context = fragment.getContext();
                // The login check comes first. Only when no login is needed, and the fragment
                // still has a context, does the folder screen start.
                if (PlayerApplication.instance.needLogin()) {
                    AdNavigator.toLogin(context);
                } else if (context != null) {
                    context.startActivity(new Intent(context, MySheetFolderActivityV2.class));
                }
                return;
            }
            default: {
                // Any action value without its own case treats target as a TipDialog and dismisses
                // it.
                Dialog dialog = (TipDialog) target;
                dialog.dismiss();
                return;
            }
        }
    }

    /**
     * Both values are stored as given, with no check that the target's type fits the action; a
     * mismatch only surfaces on the first click.
     */
    public ClickDispatcher(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
