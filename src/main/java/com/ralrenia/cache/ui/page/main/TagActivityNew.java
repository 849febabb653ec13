/*
 * Shows the tag selection screen. onCreate wires the finish, commit and reset buttons, turns the
 * commit button's clicks off, sets the status bar to non-fullscreen and requests the tag list,
 * whose result goes to TagListCallback. tagAdapter and videoTags are not touched in onCreate.
 */
package com.ralrenia.cache.ui.page.main;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralrenia.cache.adapter.ExpandableItemAdapter;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.VideoTag;
import com.ralrenia.cache.utils.AccountResultCallback;
import com.womomoav.bgaeqbdpbusftbucqejuazbfuekgrfeaifcif.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.dialogs.ClickDispatcher;
import network.ApiService;
import com.gyf.immersionbar.ImmersionBar;

public final class TagActivityNew extends BaseActivity {

    public final LinkedHashMap _$_findViewCache = new LinkedHashMap();

    /**
     * Looks in the cache first and stores only views that were found, so an id missing from the
     * layout returns null and is searched again on each call.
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

    public static final int DEFAULT_STATE = 0;
    public ExpandableItemAdapter tagAdapter;
    public final ArrayList<VideoTag> videoTags = new ArrayList<>();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_tag);

        ((TextView) _$_findCachedViewById(R.id.btnFinish)).setOnClickListener(new ClickDispatcher(23, this));

        ((Button) _$_findCachedViewById(R.id.btnCommit)).setOnClickListener(new com.google.android.material.search.ClickDispatcher(19, this));
        // This must come after setOnClickListener, because setting a click listener makes a view
        // clickable again; in the reverse order the commit button would start clickable.
        _$_findCachedViewById(R.id.btnCommit).setClickable(false);

        ((Button) _$_findCachedViewById(R.id.btnReset)).setOnClickListener(new com.google.android.material.datepicker.ClickDispatcher(23, this));

        // Status bar setup
        ImmersionBar.with(this).fullScreen(false).init();

        // The tag request is sent last, after the buttons are wired; its result passes through
        // AccountResultCallback and then reaches TagListCallback.
        ApiService.get().getTag().compose(new AccountResultCallback(this)).subscribe(new TagListCallback(this));

    }

}
