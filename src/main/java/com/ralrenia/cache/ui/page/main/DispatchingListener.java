/*
 * Routes many unrelated callback interfaces through one class. Each instance holds an int type and
 * a target object, both fixed at construction. Every callback casts target to the class it expects
 * and acts on it. Callbacks that serve several uses switch on type to pick a branch, and any value
 * without a case falls to that method's default branch. The others ignore type entirely. A caller
 * must pair a target whose runtime class matches the branch its type selects, or the cast throws
 * ClassCastException.
 */
package com.ralrenia.cache.ui.page.main;

import android.app.Dialog;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.cast.CastPlayer;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrenia.cache.apphttp.AppAIClient;
import com.ralrenia.cache.bean.BaseEntity;
import com.ralrenia.cache.bean.GamesBean;
import com.ralrenia.cache.bean.MineBean;
import com.ralrenia.cache.bean.Movies;
import com.ralrenia.cache.bean.OpenAIConfigBean;
import com.ralrenia.cache.bean.PayResult;
import com.ralrenia.cache.bean.ProductData;
import com.ralrenia.cache.bean.RechargeItem;
import com.ralrenia.cache.bean.RechargeListData;
import com.ralrenia.cache.bean.StatisticsBean;
import com.ralrenia.cache.presenter.ConfigPresenter;
import com.ralrenia.cache.presenter.StatisticsPresenter;
import com.ralrenia.cache.ui.ai.main.face.AIFaceItemFragment;
import com.ralrenia.cache.ui.ai.place.AIPlaceFragmentNew;
import com.ralrenia.cache.ui.ai.place.AiRechargeCenter;
import com.ralrenia.cache.ui.fragment.MineFragment;
import com.ralrenia.cache.ui.fragment.TagSubFragment;
import com.ralrenia.cache.ui.fragment.VideoIntroFragment;
import com.ralrenia.cache.ui.fragment.collect.CollectLongVideoFragment;
import com.ralrenia.cache.ui.fragment.home.more.HomeMoreTwoFragment;
import com.ralrenia.cache.ui.page.ai.AIPresenter;
import com.ralrenia.cache.ui.page.ai.OpenAIConfigCallback;
import com.ralrenia.cache.ui.page.dialogAct.OffSiteDialogActivity;
import com.ralrenia.cache.ui.page.games.HomeGamesListFragment;
import com.ralrenia.cache.ui.page.juhuasuan.JuhuasuanDetailActivity;
import com.ralrenia.cache.ui.page.mine.AIMyShareActivity;
import com.ralrenia.cache.ui.page.search.SearchProductFragment;
import com.ralrenia.cache.ui.page.seckill.SeckillFragment;
import com.ralrenia.cache.ui.page.shortVideo.ShortVideoHomeActivity;
import com.ralrenia.cache.ui.page.vip.RechargeMoneyFragment;
import com.ralrenia.cache.utils.ActivityTransformer;
import com.ralrenia.cache.widget.XTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.womomoav.bgaeqbdpbusftbucqejuazbfuekgrfeaifcif.R;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.RejectedExecutionException;

import adapter.OnItemSelectedListener;
import aiplace.InputShareCodeDialog;
import aiplace.OpenAIConfigHandler;
import config.DefaultConfigCallback;
import dialog.ConfirmDialog;
import dialog.ShareDialog;
import dialog.WithdrawTipDialog;
import games.GameTypeAdapter;
import net.BaseClient;
import network.ApiService;
import offsite.OffSiteConfirmObserver;
import pay.PayOptionDialog;
import app.dialogs.PayResultCallback;
import app.dialogs.PayTypeDialog;
import router.RouteNavigator;
import share.ShareHelper;

import v.j1_2;

/**
 * Shared listener whose behaviour is chosen by {@code type} and which acts on {@code target}.
 */
public final class DispatchingListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener, v.p0_2.j_2.b_2, androidx.arch.core.util.Function,
        ListenerSet.Event, ListenerSet.IterationFinishedEvent, TrackSelectionUtil.AdaptiveTrackSelectionFactory,
        ExtractorsFactory, y4.b_2.a_2, AccessibilityManagerCompat.TouchExplorationStateChangeListener, io.reactivex.functions.Consumer, XTabLayout.OnTabSelectedListener, OnItemSelectedListener,
        ConfirmDialog.OnConfirmListener, ShareDialog.OnShareItemClickListener, app.dialogs.SaveAiDialog.SaveAiListener, PayOptionDialog.OnOptionClickListener,
        WithdrawTipDialog.OnDismissClickListener, okhttp3.EventListener.Factory, com.scwang.smart.refresh.layout.listener.OnRefreshListener, x.u0_2.a_2 {
    /**
     * Read separately by each switching callback, so a value means different things per method: 0
     * in onRefresh and 0 in onItemClick lead to unrelated targets.
     */
    public final int type;
    /**
     * The object that every callback casts and acts on. Its runtime class must match the branch
     * chosen by type.
     */
    public final Object target;

    public DispatchingListener(int type, Object obj) {
        this.type = type;
        this.target = obj;
    }

    /**
     * Ignores the incoming value. It checks the pay dialog's selection, then creates a pay order
     * from the selected recharge row plus the dialog's price, vipId, payType and payChannel.
     */
    @Override
    public void accept(Object obj) {
        PayTypeDialog dialog = (PayTypeDialog) this.target;
        // Price is checked before vipId, so with both empty the price message is shown. Any
        // non-null message stops the order from being sent.
        String message = TextUtils.isEmpty(dialog.price) ? "未选择价格" : TextUtils.isEmpty(dialog.vipId) ? "没有vipId" : null;
        if (message != null) {
            ToastUtils.showLong(message);
            return;
        }
        // selectedIndex must be a valid index into the adapter data, or get throws.
        String id = ((RechargeListData) dialog.adapter.getData().get(dialog.selectedIndex)).getId();
        io.reactivex.Observable<BaseEntity<PayResult>> observable = ApiService.get().createPayOrder(id, dialog.price, dialog.vipId,
                dialog.payType, dialog.payChannel);
        // dialog.getContext() must be an RxAppCompatActivity, since it is cast both to bind the
        // request to its lifecycle and to build the result callback.
        app.player.RxHelper.bind((RxAppCompatActivity) dialog.getContext(), observable)
                .subscribe(new PayResultCallback(dialog, (RxAppCompatActivity) dialog.getContext()));
    }

    /**
     * Runs once the awaited future yields its Void value, which can only be null. It then marks
     * the target's preview stream as STREAMING and returns null.
     */
    @Override
    public Object apply(Object obj) {
        androidx.camera.view.a_2 observer = (androidx.camera.view.a_2) this.target;
        Void result = (Void) obj;
        observer.a(PreviewView.StreamState.STREAMING);
        return null;
    }

    /**
     * Builds a new single-element extractor array on every call, using target as the subtitle
     * parser factory. Target must therefore implement SubtitleParser.Factory.
     */
    @Override
    public Extractor[] createExtractors() {
        return new Extractor[]{new FragmentedMp4Extractor((SubtitleParser.Factory) this.target)};
    }

    @Override
    public void dismissDialog() {
        Dialog dialog = (WithdrawTipDialog) this.target;
        dialog.dismiss();
    }

    /**
     * Type 0 reloads the collected long-video list, and 1 hands the layout to the detail
     * activity's static refresh. Any other value restarts the short-video home.
     */
    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                {
                    CollectLongVideoFragment fragment = (CollectLongVideoFragment) target;
                    fragment.refresh();
                    return;
                }
            case 1:
                JuhuasuanDetailActivity.refresh((JuhuasuanDetailActivity) target, layout);
                return;
            default:
                {
                    ShortVideoHomeActivity activity = (ShortVideoHomeActivity) target;
                    // Resetting page before loadData makes the load fetch the first page rather
                    // than the next one.
                    activity.page = 1;
                    activity.loadData();
                    return;
                }
        }
    }

    /**
     * Type 7 returns the target's g() result. Type 8 and the default run their side effects and
     * return null.
     */
    @Override
    public Object S() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 7:
                return ((x4.d) target).g();
            case 8:
                ((w4.i_2) target).i.a();
                return null;
            default:
                {
                    w4.k_2 initializer = (w4.k_2) target;
                    // Calls b with 1 for each element returned by u(). An empty collection does
                    // nothing.
                    for (q4.s_2 context : initializer.b.u()) {
                        initializer.c.b(context, 1);
                    }
                    return null;
                }
        }
    }

    /**
     * Delegates to the ExtractorsFactory default.
     */
    @Override
    public ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
        return ExtractorsFactory.super.setSubtitleParserFactory(factory);
    }

    /**
     * The Uri-based overload falls back to the interface default rather than choosing extractors
     * from the Uri or headers.
     */
    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorsFactory.super.createExtractors(uri, map);
    }

    /**
     * Delegates to the ExtractorsFactory default.
     */
    @Override
    public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean enabled) {
        return ExtractorsFactory.super.experimentalSetTextTrackTranscodingEnabled(enabled);
    }

    /**
     * Replaces adaptive switching with random choice. Each definition becomes a
     * RandomTrackSelection over the same group, tracks and type, with a fresh unseeded Random per
     * call.
     */
    @Override
    public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return new RandomTrackSelection(definition.group, definition.tracks, definition.type, new java.util.Random());
    }

    /**
     * Passes the listener given by the ListenerSet, together with the CastPlayer in target, to
     * CastPlayer.b.
     */
    @Override
    public void invoke(Object obj) {
        CastPlayer.b((CastPlayer) this.target, (Player.Listener) obj);
    }

    /**
     * Runs after a round of events: wraps the accumulated flags in Player.Events and hands them to
     * the given listener's onEvents, with the SimpleBasePlayer in target.
     */
    @Override
    public void invoke(Object obj, FlagSet flagSet) {
        ((Player.Listener) obj).onEvents((SimpleBasePlayer) this.target, new Player.Events(flagSet));
    }

    /**
     * Type 0 queues the next image on the pipeline's executor. Type 1 completes a future with one
     * acquired image. The default passes the reader to the processor under its lock.
     */
    @Override
    public void a(x.u0_2 reader) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                {
                    v.a0_2 pipeline = (v.a0_2) target;
                    v.u0_2 image = reader.g();
                    try {
                        // If the executor rejects the task, no task took the image, so the catch
                        // logs and closes it.
                        pipeline.d.execute(new p.n_2(pipeline, 5, image));
                    } catch (RejectedExecutionException e) {
                        v.z0_2.b("CaptureProcessorPipeline",
                                "The executor for post-processing might have been shutting down or terminated!");
                        image.close();
                    }
                    return;
                }
            case 1:
                {
                    CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) target;
                    try {
                        // A null image fails the future with IllegalStateException. If set returns
                        // false because the future is already done or cancelled, nobody received
                        // the image, so it is closed.
                        v.u0_2 image = reader.a();
                        if (image != null) {
                            if (!completer.set(image)) {
                                image.close();
                            }
                        } else {
                            completer.setException(new IllegalStateException("Unable to acquire image"));
                        }
                    } catch (IllegalStateException e) {
                        // An IllegalStateException thrown while acquiring is delivered through the
                        // future instead of escaping the callback.
                        completer.setException(e);
                    }
                    return;
                }
            default:
                {
                    j1_2 processor = (j1_2) target;
                    // Locking processor.m serialises h with other code that synchronises on the
                    // same object.
                    synchronized (processor.m) {
                        processor.h(reader);
                        return;
                    }
                }
        }
    }

    /**
     * Type 13 selects a recharge item. Every other type brings the games screen's left category
     * list, right grid and highlight in line with position.
     */
    @Override
    public void onGameItemSelected(int position, Object obj) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 13:
                {
                    AiRechargeCenter center = (AiRechargeCenter) target;
                    RechargeItem item = (RechargeItem) obj;
                    center.selectRechargeItem(item);
                    return;
                }
            default:
                {
                    HomeGamesListFragment fragment = (HomeGamesListFragment) target;
                    GamesBean item = (GamesBean) obj;
                    // Scroll the left list so the chosen entry sits in its middle
                    scroll: {
                        // The centring scroll is skipped only when position is at most 3 and also
                        // within the last three entries. For example, position 2 with 5 entries is
                        // skipped (2 >= 5 - 3), but with 20 entries it still scrolls.
                        if (position <= 3) {
                            GameTypeAdapter adapter = fragment.leftAdapter;
                            if (position >= adapter.getDataCount() - 3) {
                                break scroll;
                            }
                        }
                        RecyclerView leftRv = fragment.leftRv;
                        RecyclerView.LayoutManager layoutManager = leftRv.getLayoutManager();
                        View view;
                        if (layoutManager != null) {
                            view = layoutManager.findViewByPosition(position);
                        } else {
                            view = null;
                        }
                        // A row not laid out yet has no view, so the list jumps to it. A visible
                        // row is smooth-scrolled by the distance between its centre and the list's
                        // centre.
                        if (view == null) {
                            leftRv.scrollToPosition(position);
                        } else {
                            // Example: a row with top 500 and height 100 in a list of height 800
                            // gives offset 500 - 400 = 100. The scroll is then 50 + 100 = 150,
                            // moving the row's centre from 550 to 400.
                            int offset = view.getTop() - leftRv.getHeight() / 2;
                            leftRv.smoothScrollBy(0, view.getHeight() / 2 + offset);
                        }
                    }
                    fragment.selectedPosition = position;
                    LinearLayoutManager gridLayoutManager = fragment.gridLayoutManager;
                    // The grid scrolls to the item's own position field, not to the left-list
                    // position, putting that entry at the top.
                    gridLayoutManager.scrollToPositionWithOffset(item.getPosition(), 0);
                    GameTypeAdapter leftAdapter = fragment.leftAdapter;
                    int selected = leftAdapter.selectedPosition;
                    // The old highlight is cleared before the new index is stored and marked.
                    // Choosing the already selected position skips both steps, but
                    // updateSelectedState still runs.
                    if (position != selected) {
                        leftAdapter.clearSelection(selected);
                        leftAdapter.selectedPosition = position;
                        leftAdapter.markSelection(position);
                    }
                    fragment.updateSelectedState();
                    return;
                }
        }
    }

    /**
     * Each type reads the clicked entry from its target's adapter by position, then navigates,
     * reports or selects for it.
     */
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                {
                    AIPlaceFragmentNew fragment = (AIPlaceFragmentNew) target;
                    BaseQuickAdapter adapter = fragment.adapter;
                    MineBean item;
                    if (adapter != null) {
                        item = (MineBean) adapter.getItem(position);
                    } else {
                        item = null;
                    }
                    Integer itemType;
                    if (item != null) {
                        itemType = item.getType();
                    } else {
                        itemType = null;
                    }
                    // The entry's type selects the action
                    if (itemType == null || itemType.intValue() != fragment.typeConfig) {
                        if (itemType != null && itemType.intValue() == fragment.typeRechargeRecord) {
                            RouteNavigator.navigate("/ai/place/rechargeRecord");
                        } else if (itemType != null && itemType.intValue() == fragment.typeCreationList) {
                            FragmentActivity requireActivity = fragment.requireActivity();
                            router.RouterHelper.instance().build("/ai/creationList").withInt("position", 0).navigation(requireActivity);
                        } else if (itemType != null && itemType.intValue() == fragment.typeShare) {
                            RouteNavigator.navigate("/ai/app/share");
                        } else if (itemType != null && itemType.intValue() == fragment.typeInputShareCode) {
                            fragment.requireContext();
                            new InputShareCodeDialog().show(fragment.getChildFragmentManager(), "inputShareCodeDialog");
                        } else if (itemType != null && itemType.intValue() == fragment.typeAccountProof) {
                            RouteNavigator.navigate("/my/myAccountProof");
                        } else if (itemType != null && itemType.intValue() == fragment.typeOpenAI) {
                            OpenAIConfigHandler handler = new OpenAIConfigHandler(fragment);
                            // A cached config on AIPresenter is handed to the handler at once.
                            // Otherwise it is requested from /ai/openapi/config/v4, and the same
                            // handler gets the result through the callback.
                            OpenAIConfigBean config = AIPresenter.openAIConfigBean;
                            if (config != null) {
                                handler.invoke(config);
                            } else {
                                OpenAIConfigCallback request = new OpenAIConfigCallback(handler);
                                AppAIClient client = AppAIClient.INSTANCE;
                                BaseClient.DefaultImpls.request(client, fragment, "/ai/openapi/config/v4", request);
                            }
                        }
                        return;
                    }
                    ConfigPresenter.Companion.requestConfig(DefaultConfigCallback.INSTANCE);
                    return;
                }
            case 1:
                {
                    MineFragment fragment = (MineFragment) target;
                    BaseQuickAdapter adapter = fragment.adapter;
                    RouteNavigator.handleMineItemClick(adapter != null ? (MineBean) adapter.getItem(position) : null, fragment);
                    return;
                }
            case 2:
                {
                    TagSubFragment fragment = (TagSubFragment) target;
                    BaseQuickAdapter adapter = fragment.adapter;
                    Object item = adapter.getItem(position);
                    // String concatenation turns the id into text, giving "null" when the id is
                    // null.
                    MoviesDetailActivity.Companion.start("" + ((Movies) item).getId());
                    return;
                }
            case 3:
                {
                    HomeMoreTwoFragment fragment = (HomeMoreTwoFragment) target;
                    String movieId = null;
                    BaseQuickAdapter<Movies, BaseViewHolder> adapter = fragment.adapter;
                    if (adapter != null) {
                        Movies item = adapter.getItem(position);
                        if (item != null) {
                            movieId = item.getId();
                        }
                    }
                    // The cover click is reported before navigating. String.valueOf reports a
                    // missing adapter, item or id as "null", while start still receives the null
                    // id.
                    StatisticsPresenter.report(StatisticsBean.Companion.clickVideoCover(fragment.ext,
                            fragment.pageName, String.valueOf(movieId)).toJson());
                    MoviesDetailActivity.Companion.start(movieId);
                    return;
                }
            case 4:
                {
                    ProductDetailActivity activity = (ProductDetailActivity) target;
                    Object item = activity.adapter.getItem(position);
                    String id = ((Movies) item).getId();
                    // The player route opens only for a non-null id.
                    if (id != null) {
                        RouteNavigator.navigate("/movie/player", "movieId", id);
                    }
                    return;
                }
            case 5:
                {
                    SearchProductFragment fragment = (SearchProductFragment) target;
                    BaseQuickAdapter adapter = fragment.adapter;
                    ProductData item = null;
                    if (adapter != null) {
                        item = (ProductData) adapter.getItem(position);
                    }
                    // Eighteen slots hold nine key and value pairs, key first, in a fixed order.
                    Object[] params = new Object[18];
                    params[0] = "id";
                    params[1] = item.getId();
                    params[2] = "title";
                    params[3] = item.getTitle();
                    params[4] = "icon";
                    params[5] = item.getIcon();
                    params[6] = "image";
                    // image falls back to an empty string when the item has none. Other values are
                    // passed as returned.
                    String image = "";
                    if (item.getImage() != null) {
                        String itemImage = item.getImage();
                        if (itemImage != null) {
                            image = itemImage;
                        }
                    }
                    params[7] = image;
                    params[8] = "subscribes";
                    // The subscriber count and subscribed flag are turned into strings. The other
                    // values keep their own types.
                    params[9] = String.valueOf(item.getSubscribs());
                    params[10] = "hots";
                    params[11] = item.getPlays();
                    params[12] = "videos";
                    params[13] = item.getVideos();
                    params[14] = "nation";
                    params[15] = item.getNation();
                    params[16] = "isSub";
                    params[17] = String.valueOf(item.getIs_subscrib());
                    RouteNavigator.navigate("/producer/producerDetail", params);
                    return;
                }
            default:
                {
                    RechargeMoneyFragment fragment = (RechargeMoneyFragment) target;
                    // Any type from 6 up lands here and selects the clicked recharge amount.
                    fragment.selectPosition(position);
                    return;
                }
        }
    }

    /**
     * Type 0 advances the product detail page. Any other type hands the layout to
     * SeckillFragment.loadMore.
     */
    @Override
    public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                {
                    ProductDetailActivity activity = (ProductDetailActivity) target;
                    // page is incremented before loadData, so the load requests the following
                    // page.
                    activity.page++;
                    activity.loadData();
                    return;
                }
            default:
                SeckillFragment.loadMore((SeckillFragment) target, layout);
                return;
        }
    }

    /**
     * The copy entry is matched against its localised label. It copies the link and closes the
     * share dialog if one exists. Any other entry shares shareText through ShareHelper.
     */
    public void onShareItemClick(String item) {
        AIMyShareActivity activity = (AIMyShareActivity) this.target;
        if (Objects.equals(item, activity.getString(R.string.dialog_share_copy))) {
            activity.copyShareLink();
            Dialog shareDialog = activity.shareDialog;
            if (shareDialog != null) {
                shareDialog.dismiss();
            }
        } else {
            ShareHelper.share(activity, activity.shareText, new app.player.ClickDispatcher(18, activity));
        }
    }

    @Override
    public void onTabSelected(int position) {
        AIFaceItemFragment fragment = (AIFaceItemFragment) this.target;
        // Tabs 0, 1 and 2 map to sort types 2, 3 and 1
        if (position != 0) {
            if (position != 1) {
                if (position == 2) {
                    fragment.sortType = 1;
                }
            } else {
                fragment.sortType = 3;
            }
        } else {
            fragment.sortType = 2;
        }
        // Runs for every position. A position above 2 keeps the previous sortType yet still
        // scrolls to the top and refreshes.
        fragment.getRecyclerView().scrollToPosition(0);
        fragment.getPresenter().refresh();
    }

    /**
     * Returns the same EventListener from target for every call, so all calls share one instance
     * and its state.
     */
    @Override
    public okhttp3.EventListener create(okhttp3.Call call) {
        okhttp3.EventListener listener = (okhttp3.EventListener) this.target;
        return listener;
    }

    /**
     * Type 14 closes the confirm dialog and runs the buy callback held statically on
     * VideoIntroFragment. Other types send the off-site confirmation request.
     */
    @Override
    public void onConfirm() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 14:
                {
                    // The dialog is dismissed before the callback runs. The static callback must
                    // be set, or invoke throws.
                    Dialog dialog = (ConfirmDialog) target;
                    dialog.dismiss();
                    kotlin.jvm.functions.Function0<kotlin.Unit> buyMovieInterface = VideoIntroFragment.mBuyMovieInterface;
                    buyMovieInterface.invoke();
                    return;
                }
            default:
                {
                    OffSiteDialogActivity activity = (OffSiteDialogActivity) target;
                    // The request is composed with an ActivityTransformer for the activity before
                    // OffSiteConfirmObserver receives the result.
                    ApiService.get().confirmOffSite().compose(new ActivityTransformer(activity))
                            .subscribe(new OffSiteConfirmObserver(activity));
                    return;
                }
        }
    }

    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        com.google.android.material.textfield.k_2 delegate = (com.google.android.material.textfield.k_2) this.target;
        TextView textView = delegate.h;
        // A null text view leaves accessibility untouched.
        if (textView != null) {
            int inputType = textView.getInputType();
            int importantYes = 1;
            // Only a non-editable field changes the icon's accessibility importance
            if ((inputType != 0 ? 1 : 0) == 0) {
                int importance = enabled ? 2 : importantYes;
                androidx.core.view.ViewCompat.setImportantForAccessibility(delegate.d_3, importance);
            }
        }
    }
}
