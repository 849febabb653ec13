/*
 * Follows the app from its launcher entry to the main screen. The launch intent comes from the
 * package manager, its class is loaded by name and opened, and each screen's visible text is
 * printed.
 */
package com.ralrenia.cache;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.*;
import com.ralrenia.cache.ui.page.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The start: the launcher activity from the manifest, the splash, then the main screen, with what each shows. */
public class AppStart extends AppTest {
	@Test
	public void startsFromTheLauncherToTheMainScreen() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		@SuppressWarnings("unchecked")
		Activity splash = open((Class<Activity>) Class.forName(launch.getComponent().getClassName()), launch);
		System.out.println("[" + splash.getClass().getSimpleName() + "] " + text(splash));
		// Ten seconds of looper time let the splash screen's delayed navigation run before the
		// started activity is followed.
		advance(10);
		Activity main = next(splash);
		System.out.println("[" + main.getClass().getSimpleName() + "] " + text(main));
		assertEquals(MainActivity.class, main.getClass());
	}
}
