/*
 * Observer for the off-site confirmation request; on success it routes to the login page and
 * closes the dialog activity, with the base class handling errors.
 */
package offsite;

import com.ralrenia.cache.ui.page.dialogAct.OffSiteDialogActivity;

import network.ActivityObserver;
import router.RouteNavigator;

public final class OffSiteConfirmObserver extends ActivityObserver<Object> {
	private final OffSiteDialogActivity activity;

	public OffSiteConfirmObserver(OffSiteDialogActivity activity) {
		super(activity, true);
		this.activity = activity;
	}

	@Override
	public void onHandleSuccess(Object result) {
		RouteNavigator.navigate("/app/login");
		activity.finish();
	}
}
