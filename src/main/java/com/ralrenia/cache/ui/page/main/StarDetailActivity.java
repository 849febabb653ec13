/*
 * Shows one star's detail page. After ARouter fills starId and starAvatar, onCreate wires the
 * toolbar, buttons and banner and sets up two movie lists, then requests the star's detail and the
 * first page of its movies. loadMovies fetches the page held in the page field and either replaces
 * or appends the list's data, ending load-more when fewer than 12 items arrive. EventBus delivers
 * follow changes on the main thread between the register call in onCreate and the unregister call
 * in onDestroy, and refreshFollowState repaints the follow button from followState.
 */
package com.ralrenia.cache.ui.page.main;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrenia.cache.adapter.MovieAdapter;
import com.ralrenia.cache.adapter.StarTopMovieAdapter;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.ListEntity;
import com.ralrenia.cache.bean.StarDetailData;
import com.ralrenia.cache.utils.AccountResultCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.womomoav.bgaeqbdpbusftbucqejuazbfuekgrfeaifcif.R;

import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.player.ListenerAdapter;
import app.player.MultiExtractorFactory;
import callback.ItemClickDispatcher;
import app.dialogs.ClickDispatcher;
import app.dialogs.MultiClickListener;
import events.FollowChangeEvent;
import network.ActivityObserver;
import network.ApiService;
import paging.PageChangeCallbacks;

@Route(path = "/star/starDetail")

public final class StarDetailActivity extends BaseActivity {
    /**
     * Views keyed by their id, filled lazily by _$_findCachedViewById so that repeated lookups
     * skip findViewById.
     */
    public final LinkedHashMap _$_findViewCache = new LinkedHashMap();

    public static final int DEFAULT_STATE = 0;
    /**
     * Also the key that eventReceiver matches against, and the id sent by both the detail request
     * and the movie request.
     */
    @Autowired(name = "id")
    public String starId = "";
    @Autowired(name = "avatar")
    public String starAvatar = "";

    public StarTopMovieAdapter topMoviesAdapter;
    public MovieAdapter allMoviesAdapter;
    public StarDetailData detailData;
    /**
     * refreshFollowState draws 1 as followed and any other value as not followed; eventReceiver
     * overwrites it with the state from a matching event.
     */
    public int followState;
    /**
     * The page number that loadMovies sends; 1 makes the response replace the list, and any other
     * value makes it append.
     */
    public int page = 1;

    /**
     * Checks the cache first, then falls back to findViewById and stores only non-null results, so
     * an id missing from the layout returns null every time and is searched again on each call.
     */
    public final View _$_findCachedViewById(int i) {
        LinkedHashMap linkedHashMap = this._$_findViewCache;
        View cachedView = (View) linkedHashMap.get(Integer.valueOf(i));
        if (cachedView == null) {
            View viewFindViewById = findViewById(i);
            if (viewFindViewById == null) {
                return null;
            }
            linkedHashMap.put(Integer.valueOf(i), viewFindViewById);
            return viewFindViewById;
        }
        return cachedView;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_star_detail);
        // Inject the @Autowired route extras
        // Injection has to happen before starId is read by getStarDetail and loadMovies at the end
        // of onCreate.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);

        // Listen for follow-state changes
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        initImmersionBar((Toolbar) _$_findCachedViewById(R.id.toolbar));

        ((ImageView) _$_findCachedViewById(R.id.btnBack)).setOnClickListener(new ActionClickListener(0, this));


        _$_findCachedViewById(R.id.btnFollow).setOnClickListener(new com.google.android.material.search.ViewClickDispatcher(21, this));

        ((XBanner) _$_findCachedViewById(R.id.ivAds)).setOnClickListener(new ClickDispatcher(22, this));


        ((TextView) _$_findCachedViewById(R.id.tvMore)).setOnClickListener(new com.google.android.material.search.ClickDispatcher(18, this));

        ((TextView) _$_findCachedViewById(R.id.tvAllVideosCount)).setOnClickListener(new com.google.android.material.datepicker.ClickDispatcher(22, this));

        RecyclerView rvVideos = (RecyclerView) _$_findCachedViewById(R.id.rvVideos);
        // The top movies scroll as a single horizontal row.
        rvVideos.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        StarTopMovieAdapter starMovieAdapter = new StarTopMovieAdapter();
        this.topMoviesAdapter = starMovieAdapter;
        starMovieAdapter.bindToRecyclerView((RecyclerView) _$_findCachedViewById(R.id.rvVideos));
        StarTopMovieAdapter starMovieAdapter2 = this.topMoviesAdapter;
        if (starMovieAdapter2 != null) {
            starMovieAdapter2.setOnItemClickListener(new ItemClickDispatcher(6, this));
        }

        RecyclerView rvAllVideos = (RecyclerView) _$_findCachedViewById(R.id.rvAllVideos);
        // All of the star's movies are shown in a two-column grid.
        rvAllVideos.setLayoutManager(new GridLayoutManager(this, 2));

        MovieAdapter movieAdapter = new MovieAdapter();
        this.allMoviesAdapter = movieAdapter;
        movieAdapter.bindToRecyclerView((RecyclerView) _$_findCachedViewById(R.id.rvAllVideos));

        MovieAdapter movieAdapter2 = this.allMoviesAdapter;
        if (movieAdapter2 != null) {
            movieAdapter2.disableLoadMoreIfNotFullPage();
        }


        SmartRefreshLayout mRefresh = (SmartRefreshLayout) _$_findCachedViewById(R.id.mRefresh);
        // Pull-to-refresh is off, so this layout only handles load-more at the bottom, through
        // RefreshLoadListener.
        mRefresh.setEnableRefresh(false);
        mRefresh.setOnLoadMoreListener(new RefreshLoadListener(this, 0));

        MovieAdapter movieAdapter3 = this.allMoviesAdapter;
        if (movieAdapter3 != null) {
            movieAdapter3.setOnItemClickListener(new MultiClickListener(2, this));
        }

        ViewPager topImageViewPager = (ViewPager) _$_findCachedViewById(R.id.topImageViewPager);
        TopImagePagerSetup configure = new TopImagePagerSetup(this);
        PageChangeCallbacks onPageChangeListener = new PageChangeCallbacks();
        // The callback holder is configured before it is added to the pager, so the pager never
        // holds a listener with no hooks set.
        configure.invoke(onPageChangeListener);
        topImageViewPager.addOnPageChangeListener(onPageChangeListener);

        XBanner xBanner = (XBanner) _$_findCachedViewById(R.id.ivAds);
        xBanner.loadImage(new MultiExtractorFactory(12));

        ((XBanner) _$_findCachedViewById(R.id.ivAds)).setOnItemClickListener(new ListenerAdapter(9, this));

        // The detail request and the first movie page run at the same time, and neither waits for
        // the other; both read the starId that was injected above.
        ApiService.get().getStarDetail(this.starId).compose(new AccountResultCallback(this)).subscribe(new StarDetailObserver(this));
        loadMovies();

    }


    public final void loadMovies() {

        // starId and page are read when the call is made, so a caller that moves to another page
        // has to update page before calling.
        String sid = this.starId;
        String pageNumber = String.valueOf(this.page);
        ApiService.get().getStarMovies(sid, pageNumber, "1").compose(new AccountResultCallback(this)).subscribe(new ActivityObserver(this, false) {
            @Override
            public final void onHandleSuccess(Object result) {
                ListEntity listEntity = (ListEntity) result;
                ((SmartRefreshLayout) _$_findCachedViewById(R.id.mRefresh)).finishLoadMore();
                int i = page;
                // Page 1 replaces the adapter's data and later pages append to it. For example,
                // page 1 with 12 items sets 12 rows, and page 2 with 5 items adds them for 17 rows
                // and then ends load-more.
                if (i == 1) {
                    if (listEntity != null) {
                        List movieList = listEntity.getList();
                        if (movieList != null) {
                            MovieAdapter movieAdapter = allMoviesAdapter;
                            if (movieAdapter != null) {
                                movieAdapter.setNewData(movieList);
                            }
                        }
                    }
                    // Unlike the null-guarded block above, this throws when listEntity is null, so
                    // a null first page stops the handler before the empty-view and page-size
                    // checks.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(listEntity);
                    // An empty first page puts the empty-state layout into the grid in place of
                    // rows.
                    if (listEntity.getList().isEmpty()) {
                        MovieAdapter movieAdapter2 = allMoviesAdapter;
                        if (movieAdapter2 != null) {
                            movieAdapter2.setEmptyView(R.layout.empty_activity_two, (RecyclerView) _$_findCachedViewById(R.id.rvAllVideos));
                        }
                    }
                } else {
                    if (listEntity != null) {
                        List movieList2 = listEntity.getList();
                        if (movieList2 != null) {
                            MovieAdapter movieAdapter3 = allMoviesAdapter;
                            if (movieAdapter3 != null) {
                                movieAdapter3.addData(movieList2);
                            }
                        }
                    }
                }
                // The same non-null check is applied on every page, because the page-size test
                // below dereferences listEntity.
                kotlin.jvm.internal.Intrinsics.checkNotNull(listEntity);
                // Fewer than a full page means there is nothing more to load
                if (listEntity.getList().size() < 12) {
                    ((SmartRefreshLayout) _$_findCachedViewById(R.id.mRefresh)).finishLoadMoreWithNoMoreData();
                }
            }
        });
    }


    /**
     * The main-thread mode lets the handler change the button directly; the handler receives any
     * event type, so it filters by type itself.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public final void eventReceiver(Object obj) {
        if (obj instanceof FollowChangeEvent) {
            // areEqual tolerates null on either side; an event for a different star is dropped and
            // leaves followState unchanged.
            if (kotlin.jvm.internal.Intrinsics.areEqual(this.starId, ((FollowChangeEvent) obj).id)) {
                this.followState = ((FollowChangeEvent) obj).state;
                refreshFollowState();
            }
        }
    }

    public final void refreshFollowState() {
        // A followState of 1 selects the normal background, the normal text colour and the
        // followed label; any other value selects the light background and colour and the "+
        // follow" label.
        int i = R.id.btnFollow;
        ((Button) _$_findCachedViewById(i)).setBackgroundResource(this.followState == 1 ? R.drawable.shape_btn_normal : R.drawable.shape_btn_light);
        ((Button) _$_findCachedViewById(i)).setTextColor(getResources().getColor(this.followState == 1 ? R.color.two_btn_txt_normal : R.color.two_btn_txt_light));
        ((Button) _$_findCachedViewById(i)).setText(this.followState == 1 ? "已关注" : "+ 关注");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Counterpart of the register call in onCreate, so follow events stop reaching the activity
        // once it is destroyed.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }
}
