/*
 * Main-thread countdown that reports each remaining second and then finishes. `start` reports the
 * starting value at once and schedules `tick` every 1000 ms, and `cancel` removes pending ticks.
 */
package com.ralrenia.cache.utils;

import android.os.*;
public class CountdownTimer {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final CountdownListener listener;
	private int remaining;
	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			// With 3 seconds: `start` reports 3, then the ticks report 2 and 1, and the third tick
			// reaches 0 and calls finish without posting again.
			remaining--;
			// Starting at 0 or below still finishes on the first tick, after one initial report.
			if (remaining <= 0) {
				listener.onCountdownFinish();
			} else {
				listener.onCountdownTick(remaining);
				handler.postDelayed(this, 1000L);
			}
		}
	};

	public CountdownTimer(int seconds, CountdownListener listener) {
		this.remaining = seconds;
		this.listener = listener;
	}

	public void start() {
		listener.start();
		listener.onCountdownTick(remaining);
		handler.postDelayed(tick, 1000L);
	}

	public void cancel() {
		handler.removeCallbacks(tick);
	}

	public interface CountdownListener {
		void start();

		void onCountdownTick(int seconds);

		void onCountdownFinish();
	}
}
