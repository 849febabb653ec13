/*
 * Drives the welcome screen's skip button from a countdown. start disables the skip container and
 * shows it. Each tick writes the remaining count into its label. finish re-enables it and sets the
 * label to the skip text. The button cannot be pressed until the countdown ends.
 */
package com.ralrenia.cache.ui.page.main;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.ralrenia.cache.utils.CountdownTimer;

public final class SkipCountdownListener implements CountdownTimer.CountdownListener {
    public final /* synthetic */ WelComeActivity activity;

    public SkipCountdownListener(WelComeActivity welComeActivity) {
        this.activity = welComeActivity;
    }

    @Override // com.ralrenia.cache.utils.CountdownTimer.CountdownListener
    public final void onCountdownFinish() {
        View view = this.activity.flSkip;
        if (view != null) {
            view.setEnabled(true);
            TextView textView = this.activity.tvJump;
            if (textView != null) {
                textView.setText("跳过");
            } else {
                // Both views must be assigned on the activity before the timer runs. Otherwise
                // each callback throws an uninitialized-property error.
                Intrinsics.throwUninitializedProperty("tvJump");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedProperty("flSkip");
            throw null;
        }
    }

    @Override // com.ralrenia.cache.utils.CountdownTimer.CountdownListener
    public final void onCountdownTick(int i) {
        TextView textView = this.activity.tvJump;
        if (textView != null) {
            // Shows the tick value exactly as CountdownTimer supplies it, e.g. 3, then 2, then 1.
            textView.setText(String.valueOf(i));
        } else {
            Intrinsics.throwUninitializedProperty("tvJump");
            throw null;
        }
    }

    @Override // com.ralrenia.cache.utils.CountdownTimer.CountdownListener
    public final void start() {
        View view = this.activity.flSkip;
        if (view != null) {
            // Disabled before it is made visible, so it never appears clickable during the
            // countdown.
            view.setEnabled(false);
            View skipView = this.activity.flSkip;
            if (skipView != null) {
                skipView.setVisibility(View.VISIBLE);
            } else {
                Intrinsics.throwUninitializedProperty("flSkip");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedProperty("flSkip");
            throw null;
        }
    }
}
