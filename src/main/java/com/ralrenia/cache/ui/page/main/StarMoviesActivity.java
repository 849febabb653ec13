/*
 * Lists one star's movies under four tabs. After ARouter fills the star id, name, movie count and
 * subscription flag, onCreate titles the toolbar with the name and count and styles the follow
 * button from isSubscribed. It then builds one StarMovieListFragment per tab, each given the same
 * star id and a tab number from 1 to 4, and links the pager to the sliding tab bar.
 */
package com.ralrenia.cache.ui.page.main;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.base.TaggedClickListener;
import com.ralrenia.cache.ui.fragment.StarMovieListFragment;
import com.womomoav.bgaeqbdpbusftbucqejuazbfuekgrfeaifcif.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import app.ui.FragmentTabAdapter;

@Route(path = "/star/starMovieList")
public final class StarMoviesActivity extends BaseActivity {

    public final LinkedHashMap _$_findViewCache = new LinkedHashMap();

    public static final int DEFAULT_STATE = 0;
    @Autowired(name = "id")
    public String starId = "";
    @Autowired(name = "name")
    public String starName = "";
    @Autowired(name = "movieNum")
    public String movieCount = "0";
    /**
     * updateFollowButton draws 1 as followed and any other value as not followed.
     */
    @Autowired
    public int isSubscribed;

    /**
     * Caches only the views it finds; an id missing from the layout returns null and is searched
     * again on the next call.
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

        setContentView(R.layout.activity_star_movies);
        // Inject the @Autowired route extras
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        initToolbarStatus();
        // Must follow inject, or the default values would show instead. For example, the name X
        // with movieNum "12" gives the title X(12部).
        setToolBarTitle(starName + "(" + movieCount + "部)");
        updateFollowButton();

        ((Button) _$_findCachedViewById(R.id.btnAction)).setOnClickListener(new TaggedClickListener(16, this));

        ((ViewPager) _$_findCachedViewById(R.id.viewPager)).setOffscreenPageLimit(4);

        // With four pages and an offscreen limit of 4, every tab's fragment stays alive once it
        // has been created.
        ViewPager viewPager = (ViewPager) _$_findCachedViewById(R.id.viewPager);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // The fragment order has to match the titles below: the fragment built with number n sits
        // under the nth title.
        List fragments =
                Arrays.asList(new StarMovieListFragment[]{StarMovieListFragment.Companion.newInstance(1, this.starId),
                        StarMovieListFragment.Companion.newInstance(2, this.starId),
                        StarMovieListFragment.Companion.newInstance(3, this.starId),
                        StarMovieListFragment.Companion.newInstance(4, this.starId)});
        List titles = Arrays.asList("最多播放", "最多好评", "最多收藏", "最新发布");
        viewPager.setAdapter(new FragmentTabAdapter(supportFragmentManager, fragments, titles));

        ((SlidingTabLayout) _$_findCachedViewById(R.id.tabLayout)).setViewPager((ViewPager) _$_findCachedViewById(R.id.viewPager));
    }

    /**
     * Sets the background, the text colour and the label from isSubscribed, using the same
     * 1-means-followed rule as the star detail page.
     */
    public final void updateFollowButton() {
        ((Button) _$_findCachedViewById(R.id.btnAction)).setBackgroundResource(this.isSubscribed == 1 ? R.drawable.shape_btn_normal : R.drawable.shape_btn_light);
        ((Button) _$_findCachedViewById(R.id.btnAction)).setTextColor(getResources().getColor(this.isSubscribed == 1 ? R.color.two_btn_txt_normal : R.color.two_btn_txt_light));
        ((Button) _$_findCachedViewById(R.id.btnAction)).setText(this.isSubscribed == 1 ? "已关注" : "+ 关注");
    }

}
