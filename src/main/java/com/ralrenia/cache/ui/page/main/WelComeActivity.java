/*
 * The startup screen: WelcomeEntry.start begins setup, and AppLiveData reports progress text, a
 * state value and lines. State -1 shows the retry button, which hides itself and starts setup
 * again; state 1 calls onLineReady, which requests the AI config, the upload limit and the start
 * ads. Ads are shown during a countdown before MainActivity opens. No ads, an ad error, a skip tap
 * or the end of the countdown all lead to openMain.
 */
package com.ralrenia.cache.ui.page.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.Advertisment;
import com.ralrenia.cache.presenter.WelcomeEntry;
import com.ralrenia.cache.ui.page.ai.AIPresenter;
import com.ralrenia.cache.utils.CountdownTimer;
import java.util.ArrayList;
import app.hosts.*;
import app.player.RxHelper;
import network.*;
public class WelComeActivity extends BaseActivity {
	public View flSkip;
	public TextView tvJump;
	private RecyclerView rvBanner;
	private CountdownTimer timer;
	private boolean lineReady;
	/**
	 * Makes openMain run only once, since a skip tap, the end of the countdown and the ad
	 * callbacks can each call it.
	 */
	private boolean mainOpened;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		flSkip = findViewById(R.id.fl_skip);
		tvJump = findViewById(R.id.tv_jump);
		TextView tvMessage = findViewById(R.id.tv_welcome_message);
		View tvRetry = findViewById(R.id.tv_welcome_retry);
		rvBanner = findViewById(R.id.rv_welcome_banner);
		rvBanner.setLayoutManager(new LinearLayoutManager(this));
		flSkip.setOnClickListener(v -> openMain());
		tvRetry.setOnClickListener(v -> {
			tvRetry.setVisibility(View.GONE);
			WelcomeEntry.start();
		});
		WelcomeEntry.start();
		AppLiveData.message.observe(this, tvMessage::setText);
		AppLiveData.state.observe(this, state -> {
			if (state != null && state == -1) {
				tvRetry.setVisibility(View.VISIBLE);
			} else if (state != null && state == 1) {
				onLineReady();
			}
		});
		AppLiveData.lines.observe(this, new FunctionObserver(WelcomeListAction.INSTANCE));
	}

	private void onLineReady() {
		// Stops state 1 from starting the requests a second time, for example after a retry.
		if (lineReady) {
			return;
		}
		lineReady = true;
		AIPresenter.requestAiConfig(this, AiConfigIgnoreAction.INSTANCE);
		RxHelper.bindOnUI(this, ApiService.get().getUploadLimit()).subscribe(new UploadLimitHandler(this));
		RxHelper.bindOnUI(this, ApiService.get().getStartAds()).subscribe(new ActivityObserver<ArrayList<Advertisment>>(this, false) {
			@Override
			public void onHandleSuccess(ArrayList<Advertisment> ads) {
				if (ads == null || ads.isEmpty()) {
					openMain();
					return;
				}
				rvBanner.setAdapter(new BannerAdapter(WelComeActivity.this, ads));
				startCountdown();
			}

			@Override
			public void onHandleError(String msg) {
				openMain();
			}
		});
	}

	private void startCountdown() {
		SkipCountdownListener skip = new SkipCountdownListener(this);
		// The listener passes start and each tick to SkipCountdownListener, and at the finish it
		// also calls openMain.
		timer = new CountdownTimer(3, new CountdownTimer.CountdownListener() {
			@Override
			public void start() {
				skip.start();
			}

			@Override
			public void onCountdownTick(int seconds) {
				skip.onCountdownTick(seconds);
			}

			@Override
			public void onCountdownFinish() {
				skip.onCountdownFinish();
				openMain();
			}
		});
		timer.start();
	}

	public void openMain() {
		if (mainOpened) {
			return;
		}
		mainOpened = true;
		// Cancelling here stops a countdown that is still running after a skip tap.
		if (timer != null) {
			timer.cancel();
		}
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}

	@Override
	protected void onDestroy() {
		// Cancels a countdown still running when the screen closes without going through openMain.
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}
}
