/*
 * Shows a tabbed list of stars with a side drawer of filters. onCreate fills currentTab from the
 * route, builds four StarListFragment tabs, switches to the tab given by currentTab and only then
 * attaches the page-change callbacks. It then sets up three filter grids in the drawer, each with
 * its own StarFilterAdapter, and wires the reset and confirm buttons. It ends by requesting the
 * nation list, whose result goes to StarsListCallback.
 */
package com.ralrenia.cache.ui.page.main;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.ralrenia.cache.adapter.StarFilterAdapter;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.base.TaggedClickListener;
import com.ralrenia.cache.bean.Nation;
import com.ralrenia.cache.ui.fragment.StarListFragment;
import com.ralrenia.cache.utils.AccountResultCallback;
import com.womomoav.bgaeqbdpbusftbucqejuazbfuekgrfeaifcif.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import app.ui.FragmentTabAdapter;
import app.ui.callback.NoopClickListener;
import app.dialogs.MultiClickListener;
import app.dispatch.MultiDispatcher;
import network.ApiService;
import paging.PageChangeCallbacks;

@Route(path = "/star/starList")
public final class StarsActivity extends BaseActivity {

    public final LinkedHashMap _$_findViewCache = new LinkedHashMap();

    public static final int DEFAULT_STATE = 0;
    @Autowired(name = "currentTab")
    public String currentTab = "1";

    public StarFilterAdapter nationAdapter;
    public StarFilterAdapter genderAdapter;
    public StarFilterAdapter cupAdapter;
    public final ArrayList<Nation> nations = new ArrayList<>();
    public int selectedTabIndex = 1;
    public String nationId = "0";
    public String genderId = "0";
    public String cupId = "";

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

        setContentView(R.layout.activity_star);
        // Inject the @Autowired route extras
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        initToolbarStatus();
        setToolBarTitle("明星列表");
        ((TextView) _$_findCachedViewById(R.id.btnAction)).setVisibility(View.VISIBLE);
        ((TextView) _$_findCachedViewById(R.id.btnAction)).setOnClickListener(new StarsActionClickListener(this, 0));

        ((ViewPager) _$_findCachedViewById(R.id.viewPager)).setOffscreenPageLimit(4);

        ViewPager viewPager = (ViewPager) _$_findCachedViewById(R.id.viewPager);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Each fragment gets the tab number 1 to 4 in the same order as the titles below, so the
        // fragment at position n matches the title at position n.
        List fragments =
                Arrays.asList(new StarListFragment[]{StarListFragment.Companion.newInstance(1),
                        StarListFragment.Companion.newInstance(2),
                        StarListFragment.Companion.newInstance(3),
                        StarListFragment.Companion.newInstance(4)});
        List titles =
                Arrays.asList("我关注的", "最新收录", "片量最多", "最高人气");
        // With four pages and the offscreen limit of 4 set above, all four tab fragments are kept
        // alive once they have been created.
        viewPager.setAdapter(new FragmentTabAdapter(supportFragmentManager, fragments, titles));

        ((SlidingTabLayout) _$_findCachedViewById(R.id.tabLayout)).setViewPager((ViewPager) _$_findCachedViewById(R.id.viewPager));

        ((SlidingTabLayout) _$_findCachedViewById(R.id.tabLayout)).setCurrentTab(Integer.parseInt(this.currentTab));
        // This listener is added after the initial tab has been selected, so StarsPagerSetup's
        // callbacks do not see that first switch and only react to later page changes.
        ViewPager tabPager = (ViewPager) _$_findCachedViewById(R.id.viewPager);
        StarsPagerSetup configure = new StarsPagerSetup(this);
        PageChangeCallbacks onPageChangeListener = new PageChangeCallbacks();
        configure.invoke(onPageChangeListener);
        tabPager.addOnPageChangeListener(onPageChangeListener);

        ((DrawerLayout) _$_findCachedViewById(R.id.drawer)).addDrawerListener(new FilterDrawerListener());

        RecyclerView rvNation = (RecyclerView) _$_findCachedViewById(R.id.rvNation);
        // Each filter section lays out its options in three columns.
        rvNation.setLayoutManager(new GridLayoutManager(this, 3));
        StarFilterAdapter starFilterAdapter = new StarFilterAdapter();
        starFilterAdapter.bindToRecyclerView((RecyclerView) _$_findCachedViewById(R.id.rvNation));
        // Unlike the gender and cup grids, this one gets no data in onCreate, so it stays empty
        // until nations are supplied.
        starFilterAdapter.setOnItemClickListener(new MultiClickListener(3, starFilterAdapter));
        this.nationAdapter = starFilterAdapter;

        ((LinearLayout) _$_findCachedViewById(R.id.ll_filter)).setOnClickListener(new NoopClickListener(4));

        RecyclerView rvGender = (RecyclerView) _$_findCachedViewById(R.id.rvGender);
        rvGender.setLayoutManager(new GridLayoutManager(this, 3));
        StarFilterAdapter starFilterAdapter2 = new StarFilterAdapter();
        starFilterAdapter2.bindToRecyclerView((RecyclerView) _$_findCachedViewById(R.id.rvGender));
        // The four fixed options are all, male, female and neutral, in that order, so position 0
        // is the unfiltered choice.
        starFilterAdapter2.setNewData(Arrays.asList("全部", "男性", "女性", "中性"));
        starFilterAdapter2.setOnItemClickListener(new GenderItemClickListener(starFilterAdapter2, this));
        this.genderAdapter = starFilterAdapter2;

        RecyclerView rvCup = (RecyclerView) _$_findCachedViewById(R.id.rvCup);
        rvCup.setLayoutManager(new GridLayoutManager(this, 3));
        StarFilterAdapter starFilterAdapter3 = new StarFilterAdapter();
        starFilterAdapter3.bindToRecyclerView((RecyclerView) _$_findCachedViewById(R.id.rvCup));
        starFilterAdapter3.setOnItemClickListener(new MultiDispatcher(1, starFilterAdapter3));
        // The cup options come from a string array resource and are copied into a new ArrayList
        // before they are handed to the adapter.
        String[] stringArray = getResources().getStringArray(R.array.cup_list);
        starFilterAdapter3.setNewData(new ArrayList<>(Arrays.asList(stringArray)));
        this.cupAdapter = starFilterAdapter3;

        ((Button) _$_findCachedViewById(R.id.btnReset)).setOnClickListener(new TaggedClickListener(17, this));

        ((Button) _$_findCachedViewById(R.id.btnConfirm)).setOnClickListener(new StarsActionClickListener(this, 1));

        ((DrawerLayout) _$_findCachedViewById(R.id.drawer)).closeDrawers();

        // This request is made only after every filter adapter exists; the stream passes through
        // AccountResultCallback before StarsListCallback receives the result.
        ApiService.get().getNations(1).compose(new AccountResultCallback(this)).subscribe(new StarsListCallback(this));

    }

}
