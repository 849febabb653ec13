/*
 * Base for Robolectric tests. Once per class it starts StubServer on a free port, and before each
 * test it makes Rx schedulers synchronous. Its helpers open activities, follow navigation, drive
 * the main looper and gather visible text. Helpers that trigger UI work call idle(), so posted
 * tasks finish before assertions run.
 */
package com.ralrenia.cache;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import java.time.Duration;

import com.ralrenia.cache.bean.UserInfo;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import network.ApiService;
import stubserver.StubServer;

/** Shared harness: the server stand-in on 127.0.0.1, Rx on the test thread, screens and their text. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	@BeforeClass
	public static void server() throws Exception {
		// The port is picked once per JVM from a socket bound to port 0 and then closed, so every
		// later class reuses the same stub.port.
		if (System.getProperty("stub.port") == null) {
			try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
				System.setProperty("stub.port", String.valueOf(free.getLocalPort()));
			}
		}
		// Calling stop before start means each test class begins with a freshly started server.
		StubServer.stop();
		StubServer.start();
	}

	@Before
	public void schedulers() {
		// Trampoline runs scheduled Rx work inline on the calling thread, so a network call has
		// delivered its result by the time the triggering click returns.
		RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
		RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
		RxJavaPlugins.setNewThreadSchedulerHandler(s -> Schedulers.trampoline());
		RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
	}

	/** Logs in the seeded user "demo" through the app's own API. */
	public static UserInfo login() {
		UserInfo user = ApiService.get().login("demo", "1234").blockingFirst().getData();
		PlayerApplication.instance.setUserInfo(user);
		return user;
	}

	public static <T extends Activity> T open(Class<T> cls, Intent intent) {
		T activity = Robolectric.buildActivity(cls, intent).setup().get();
		idle();
		return activity;
	}

	public static <T extends Activity> T open(Class<T> cls) {
		return open(cls, new Intent());
	}

	@SuppressWarnings("unchecked")
	public static Activity next(Activity from) throws ClassNotFoundException {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Returns null when nothing was started or when the intent names no component.
		if (intent == null || intent.getComponent() == null) return null;
		return open((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void advance(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	public static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	public static String text(Activity activity) {
		StringBuilder out = new StringBuilder();
		collect(activity.getWindow().getDecorView(), out);
		// Two visible labels "A" and "B" collect to "A | B | ", which trim turns into "A | B |".
		return out.toString().trim();
	}

	public static void collect(View view, StringBuilder out) {
		// An invisible or gone view is skipped together with all its children.
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			if (text != null && text.length() > 0) out.append(text).append(" | ");
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
		}
	}

	/** Waits out the app's 800 ms fast-click guard. */
	public static void waitOutFastClick() throws InterruptedException {
		Thread.sleep(801);
	}
}
