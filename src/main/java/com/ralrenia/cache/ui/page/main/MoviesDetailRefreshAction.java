/*
 * A zero-argument Kotlin callback that, when invoked, calls refresh() on the MoviesDetailActivity
 * it holds and returns Unit, as Function0 requires.
 */
package com.ralrenia.cache.ui.page.main;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class MoviesDetailRefreshAction extends Lambda implements Function0 {
    public final MoviesDetailActivity activity;

    public MoviesDetailRefreshAction(MoviesDetailActivity activity) {
        // super(0) gives the lambda an arity of zero, matching Function0.
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.refresh();
        return Unit.INSTANCE;
    }
}
