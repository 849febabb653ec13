/*
 * Screen callbacks for showing placards, a list of ad dialogs, a single home ad and an update
 * prompt.
 */
package mvp;

import com.ralrenia.cache.bean.*;
import java.util.*;
public interface MainView {
	void showPlacards(List<SystemPlacard> placards);

	void showAdDialog(ArrayList<AdDataItem> adDataItems);

	void showHomeAdDialog(AdDataItem adDataItem);

	void showUpdateDialog(AppVersion appVersion);
}
