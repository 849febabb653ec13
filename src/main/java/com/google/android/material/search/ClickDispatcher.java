/*
 * Routes clicks from many screens through one View.OnClickListener. Each instance holds a fixed
 * integer kind and a target object. onClick casts the target to the type that kind expects and
 * runs that screen's action, such as dismissing a dialog, finishing an activity, opening a picker
 * or dialog, or checking input before a network call. Kind and target are set once in the
 * constructor and never change, so the pair must match or the cast fails on click. The only shared
 * state is a per-thread cache of date formats used by the date-picker case, and checked parse
 * errors there escape through rethrow.
 */
package com.google.android.material.search;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.base.AppActivity;
import com.ralrenia.cache.bean.CacheMovie;
import com.ralrenia.cache.bean.ConfigEntity;
import com.ralrenia.cache.bean.MoviesTag;
import com.ralrenia.cache.bean.SheetFolder;
import com.ralrenia.cache.bean.VideoTag;
import com.ralrenia.cache.ui.ai.main.face.AIFaceFragment;
import com.ralrenia.cache.ui.ai.main.face.AITempSelfActivity;
import com.ralrenia.cache.ui.ai.main.undress.AIUndressFragment;
import com.ralrenia.cache.ui.fragment.HomeFragment;
import com.ralrenia.cache.ui.fragment.collect.CollectLongVideoFragment;
import com.ralrenia.cache.ui.page.activity.WelfareCenterActivity;
import com.ralrenia.cache.ui.page.games.GamePurseActivity;
import com.ralrenia.cache.ui.page.games.GamesPresenter;
import com.ralrenia.cache.ui.page.juhuasuan.JuhuasuanDetailActivity;
import com.ralrenia.cache.ui.page.main.ClassifyActivity;
import com.ralrenia.cache.ui.page.main.FunctionActivity;
import com.ralrenia.cache.ui.page.main.MoviesDetailActivity;
import com.ralrenia.cache.ui.page.main.StarDetailActivity;
import com.ralrenia.cache.ui.page.main.TagActivityNew;
import com.ralrenia.cache.ui.page.main.TagResultActivity;
import com.ralrenia.cache.ui.page.main.DispatchingListener;
import com.ralrenia.cache.ui.page.main.TagDialogFragment;
import com.ralrenia.cache.ui.page.mine.AIMyShareActivity;
import com.ralrenia.cache.ui.page.mine.BrowseHistoryActivity;
import com.ralrenia.cache.ui.page.mine.LocalVideoPlayActivity;
import com.ralrenia.cache.ui.page.mine.MySheetDetailActivity;
import com.ralrenia.cache.ui.page.mine.MySheetFolderActivity;
import com.ralrenia.cache.ui.page.mine.user.UpdateAccountActivity;
import com.ralrenia.cache.ui.page.seckill.SeckillDetailActivity;
import com.ralrenia.cache.ui.page.vip.RechargeActivity;
import com.ralrenia.cache.utils.AccountResultCallback;
import com.ralrenia.cache.utils.ToastUtils2;
import com.womomoav.bgaeqbdpbusftbucqejuazbfuekgrfeaifcif.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.AbstractCollection;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import dialogs.AppDialog;
import app.dialogs.BuySuccessDialog;
import app.dialogs.ProductInfoSheet;
import app.dialogs.SaveAiDialog;
import dialogs.StarInfoDialog;

import app.util.UiUtils;
import listener.DateSelectListener;
import navigation.AdNavigator;
import storage.AppCacheManager;
import presenter.AITempPresenter;
import observer.UpdateAccountObserver;
import kotlin.collections.CollectionsKt;
import dialog.ConfirmDialog;
import router.RouterHelper;
import network.ApiService;
import dispatch.ActionDispatcher;

/**
 * Shared click listener; {@code kind} selects which screen action runs on {@code target}.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Each thread gets its own HashMap, so a cached SimpleDateFormat, which is not thread-safe, is
     * never shared between threads. The raw map links pattern strings to formats, and only
     * "yyyy-MM-dd" is stored in it here.
     */
    private static final ThreadLocal<Map> DATE_FORMATS = ThreadLocal.withInitial(java.util.HashMap::new);
    /**
     * Selects the case in onClick. Values 0 through 27 have their own case, and every other value,
     * negative ones included, falls to the default branch.
     */
    public final int kind;
    /**
     * The screen, dialog or fragment the action runs on. Its runtime type must be the one the
     * chosen case casts to.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Every case returns after its action, so at most one runs per click. Only cases 2, 14 and
        // 27 pass the clicked View on.
        switch (this.kind) {
            case 0:
                SearchView searchView = (SearchView) this.target;
                searchView.j.setText("");
                searchView.j();
                return;
            case 1:
                ((com.google.android.material.textfield.k_2) this.target).u();
                return;
            case 2:
                AppActivity appActivity = (AppActivity) this.target;
                appActivity.onReload(v);
                return;
            case 3:
                BuySuccessDialog buySuccessDialog = (BuySuccessDialog) this.target;
                BuySuccessDialog.ConfirmListener confirmListener = buySuccessDialog.getListener();
                // A dialog without a listener turns the click into a no-op.
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                    return;
                }
                return;
            case 4:
                AppDialog appDialog = (AppDialog) this.target;
                appDialog.dismiss();
                return;
            case 5:
                ProductInfoSheet productInfoSheet = (ProductInfoSheet) this.target;
                productInfoSheet.dismiss();
                return;
            case 6:
                ((SaveAiDialog) this.target).listener.onShareItemClick(StringUtils.getString(R.string.dialog_share_save_qr));
                return;
            case 7:
                AIFaceFragment faceFragment = (AIFaceFragment) this.target;
                // The route gets position 3 when the fragment's mode is 0 and position 2 for any
                // other mode, and navigation runs from the hosting activity.
                RouterHelper.instance().build("/ai/creationList").withInt("position", faceFragment.mode == 0 ? 3 : 2).navigation(faceFragment.requireActivity());
                return;
            case 8:
                AITempSelfActivity tempSelfActivity = (AITempSelfActivity) this.target;
                AITempPresenter presenter = tempSelfActivity.presenter;
                presenter.start();
                return;
            case 9:
                AIUndressFragment undressFragment = (AIUndressFragment) this.target;
                undressFragment.reset();
                return;
            case 10:
                HomeFragment homeFragment = (HomeFragment) this.target;
                // Nothing happens unless a config is cached and the user is logged in. The config
                // is then read again, and its payqq value is passed to AdNavigator together with
                // "100".
                if (AppCacheManager.getConfig() != null && UiUtils.isLogin()) {
                    Context context = homeFragment.getContext();
                    ConfigEntity config = AppCacheManager.getConfig();
                    AdNavigator.open(context, config != null ? config.getPayqq() : null, "100");
                    return;
                }
                return;
            case 11:
                CollectLongVideoFragment collectFragment = (CollectLongVideoFragment) this.target;
                BaseQuickAdapter baseQuickAdapter = collectFragment.adapter;
                // at least one folder has to be checked before the dialog opens
                boolean anyChecked = false;
                // A null adapter or an empty list leaves anyChecked false, so the toast shows.
                // Each item is cast to SheetFolder, so the list must hold only folders.
                if (baseQuickAdapter != null) {
                    List data = baseQuickAdapter.getData();
                    if (data != null && !data.isEmpty()) {
                        for (Object item : data) {
                            if (((SheetFolder) item).isCheck()) {
                                anyChecked = true;
                                break;
                            }
                        }
                    }
                }
                if (!anyChecked) {
                    ToastUtils2.show(collectFragment.getContext(), collectFragment.getResources().getString(R.string.please_choose_mv));
                    return;
                }
                // The dialog is prepared elsewhere on the fragment. If it is still null, the click
                // ends silently even after passing the check.
                Dialog dialog = collectFragment.dialog;
                if (dialog != null) {
                    dialog.show();
                    return;
                }
                return;
            case 12:
                WelfareCenterActivity welfareActivity = (WelfareCenterActivity) this.target;
                Calendar calendar = Calendar.getInstance();
                // per-thread cache of date formats keyed by pattern
                Map formats = DATE_FORMATS.get();
                // The first click on a thread builds the format and caches it, and later clicks on
                // that thread reuse it.
                DateFormat format = (SimpleDateFormat) formats.get("yyyy-MM-dd");
                if (format == null) {
                    format = new SimpleDateFormat("yyyy-MM-dd");
                    formats.put("yyyy-MM-dd", format);
                }
                Date date;
                try {
                    // The date must parse as yyyy-MM-dd. A ParseException is rethrown unchecked,
                    // so a malformed value ends the click with an exception instead of opening the
                    // picker.
                    date = format.parse(welfareActivity.date);
                } catch (ParseException e) {
                    throw rethrow(e);
                }
                calendar.setTime(date);
                // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. MONTH counts from
                // zero, so a March date gives 2. DatePickerDialog takes that value as is because
                // it also counts months from zero.
                int year = calendar.get(1);
                int month = calendar.get(2);
                int day = calendar.get(5);
                // The picker opens on the stored date and hands the choice to a DateSelectListener
                // bound to the same activity.
                new DatePickerDialog(welfareActivity, new DateSelectListener(welfareActivity), year, month, day).show();
                return;
            case 13:
                GamePurseActivity purseActivity = (GamePurseActivity) this.target;
                // Passes the key "privilege" and a display title to the shared GamesPresenter
                // instance, with the purse activity as host.
                GamesPresenter.INSTANCE.openPrivilege(purseActivity, "privilege", "VIP特权");
                return;
            case 14:
                JuhuasuanDetailActivity.handleClick((JuhuasuanDetailActivity) this.target, v);
                return;
            case 15:
                ((ClassifyActivity) this.target).finish();
                return;
            case 16:
                FunctionActivity functionActivity = (FunctionActivity) this.target;
                new TagDialogFragment().show(functionActivity.getSupportFragmentManager(), "tag");
                return;
            case 17:
                ((MoviesDetailActivity) this.target).finish();
                return;
            case 18:
                StarDetailActivity starActivity = (StarDetailActivity) this.target;
                StarInfoDialog starInfoDialog = new StarInfoDialog();
                Bundle bundle = new Bundle();
                // The star details travel to the dialog as the serializable "info" argument.
                bundle.putSerializable("info", starActivity.detailData);
                starInfoDialog.setArguments(bundle);
                starInfoDialog.show(starActivity.getSupportFragmentManager(), "BottomStarInfoDialog");
                return;
            case 19:
                TagActivityNew tagActivityNew = (TagActivityNew) this.target;
                // Linked sets drop duplicate ids and titles while keeping the order of videoTags.
                // Null ids and titles are skipped, so the two sets can differ in size.
                AbstractCollection<String> linkedHashSet = new LinkedHashSet<>();
                AbstractCollection<String> linkedHashSet2 = new LinkedHashSet<>();
                for (VideoTag videoTag : tagActivityNew.videoTags) {
                    String id = videoTag.getId();
                    if (id != null) {
                        linkedHashSet.add(id);
                    }
                    String title = videoTag.getTitle();
                    if (title != null) {
                        linkedHashSet2.add(title);
                    }
                }
                // If no tag has a non-null title, CollectionsKt.first throws
                // NoSuchElementException before the intent starts.
                Intent intent = new Intent();
                // With titles "A" and "B", the title is "A 等标签"; with one title, it is just
                // that title.
                intent.putExtra("title", linkedHashSet2.size() > 1 ? CollectionsKt.first(linkedHashSet2) + " 等标签" : CollectionsKt.first(linkedHashSet2));
                // Ids are joined with commas, with no prefix, suffix or limit, so ids 3, 7 and 3
                // become "3,7".
                intent.putExtra("ids", CollectionsKt.joinToString(linkedHashSet, ",", "", "", -1, "...", null));
                intent.setClass(tagActivityNew, TagResultActivity.class);
                tagActivityNew.startActivity(intent);
                return;
            case 20:
                TagDialogFragment tagDialog = (TagDialogFragment) this.target;
                // The reset clears the chosen tags and restores the commit button's label before
                // clearing the marks in the list.
                tagDialog.selectedTags.clear();
                ((Button) tagDialog.requireView().findViewById(R.id.btnCommit)).setText("确认");
                BaseQuickAdapter baseQuickAdapter2 = tagDialog.adapter;
                if (baseQuickAdapter2 != null) {
                    // expandAll runs first so that expanded child items are part of getData and
                    // get cleared too. VideoTag items are deselected, and MoviesTag counters are
                    // set to 0.
                    baseQuickAdapter2.expandAll();
                    BaseQuickAdapter baseQuickAdapter3 = tagDialog.adapter;
                    if (baseQuickAdapter3 != null) {
                        Iterable<MultiItemEntity> data = baseQuickAdapter3.getData();
                        if (data != null) {
                            for (MultiItemEntity multiItemEntity : data) {
                                if (multiItemEntity instanceof VideoTag) {
                                    ((VideoTag) multiItemEntity).setSelected(false);
                                }
                                if (multiItemEntity instanceof MoviesTag) {
                                    ((MoviesTag) multiItemEntity).setSelectedCount(0);
                                }
                            }
                        }
                    }
                    RecyclerView.Adapter adapter = tagDialog.adapter;
                    if (adapter != null) {
                        // The items were changed in place, so a full refresh is needed to redraw
                        // them.
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
            case 21:
                AIMyShareActivity shareActivity = (AIMyShareActivity) this.target;
                shareActivity.refresh();
                return;
            case 22:
                BrowseHistoryActivity historyActivity = (BrowseHistoryActivity) this.target;
                BaseQuickAdapter baseQuickAdapter4 = historyActivity.adapter;
                // with an adapter, at least one movie has to be selected before deleting
                boolean noneSelected = false;
                // Only an existing adapter can block the delete. If no CacheMovie is selected, an
                // empty list included, noneSelected stays true and the toast shows. A null adapter
                // skips the check and goes on to the dialog.
                if (baseQuickAdapter4 != null) {
                    noneSelected = true;
                    for (Object item : baseQuickAdapter4.getData()) {
                        if (((CacheMovie) item).isSelected()) {
                            noneSelected = false;
                            break;
                        }
                    }
                }
                if (noneSelected) {
                    ToastUtils2.show(historyActivity, historyActivity.getResources().getString(R.string.please_choose_mv));
                    return;
                }
                // The confirm dialog is built on the first delete click and cached on the
                // activity. Its listener, an ActionDispatcher with kind 15 on the activity, is
                // therefore set only once.
                if (historyActivity.dialog == null) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(historyActivity, historyActivity.getString(R.string.sure_delete_video));
                    historyActivity.dialog = confirmDialog;
                    confirmDialog.onConfirmListener = new ActionDispatcher(15, historyActivity);
                }
                Dialog dialog2 = historyActivity.dialog;
                if (dialog2 != null) {
                    dialog2.show();
                    return;
                }
                return;
            case 23:
                LocalVideoPlayActivity localVideoPlayActivity = (LocalVideoPlayActivity) this.target;
                // Orientation handling runs before the player switches to its fullscreen window.
                localVideoPlayActivity.orientationUtils.resolveByClick();
                localVideoPlayActivity.videoPlayer.startWindowFullscreen(localVideoPlayActivity, false, true);
                return;
            case 24:
                MySheetDetailActivity sheetDetailActivity = (MySheetDetailActivity) this.target;
                sheetDetailActivity.refresh();
                return;
            case 25:
                MySheetFolderActivity sheetFolderActivity = (MySheetFolderActivity) this.target;
                sheetFolderActivity.refresh();
                return;
            case 26:
                UpdateAccountActivity updateActivity = (UpdateAccountActivity) this.target;
                String oldAccount = ((EditText) updateActivity._$_findCachedViewById(R.id.et_account_old)).getText().toString();
                String newAccount = ((EditText) updateActivity._$_findCachedViewById(R.id.et_account_new)).getText().toString();
                // The checks run in order and stop at the first failure with a toast: empty old
                // name, old name not matching the logged-in account, empty new name, then new name
                // equal to the old one.
                if (TextUtils.isEmpty(oldAccount)) {
                    ToastUtils.showShort("请输入原用户名");
                    return;
                } else if (!oldAccount.equals(PlayerApplication.instance.getUserInfo().getAccount())) {
                    ToastUtils.showShort("原用户名输入有误");
                    return;
                } else if (TextUtils.isEmpty(newAccount)) {
                    ToastUtils.showShort("请输入新用户名");
                    return;
                } else if (oldAccount.equals(newAccount)) {
                    ToastUtils.showShort("两次输入用户名一致，不需要修改！");
                    return;
                } else {
                    // Only input that passes every check reaches the request. The response goes
                    // through AccountResultCallback, and UpdateAccountObserver receives the new
                    // name.
                    ApiService.get().updateAccount(newAccount).compose(new AccountResultCallback(updateActivity)).subscribe(new UpdateAccountObserver(updateActivity, newAccount));
                    return;
                }
            case 27:
                SeckillDetailActivity.handleClick((SeckillDetailActivity) this.target, v);
                return;
            default:
                // Any kind outside 0 to 27 lands here and finishes the target as a
                // RechargeActivity.
                RechargeActivity rechargeActivity = (RechargeActivity) this.target;
                rechargeActivity.finish();
                return;
        }
    }

    /**
     * Nothing checks that target fits kind. A mismatch shows up only as a ClassCastException when
     * the view is clicked.
     */
    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler asks for no throws
        // clause, and the erased cast lets the checked exception pass unchanged. The
        // RuntimeException return type lets callers write throw rethrow(e), so the compiler sees
        // that the branch ends there.
        throw (T) thrown;
    }
}
