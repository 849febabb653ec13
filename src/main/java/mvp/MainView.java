package mvp;

import com.ralrenia.cache.bean.AdDataItem;
import com.ralrenia.cache.bean.AppVersion;
import com.ralrenia.cache.bean.SystemPlacard;

import java.util.ArrayList;
import java.util.List;

/** What MainPresenter and its observers show on the main screen. */
public interface MainView {
    void showPlacards(List<SystemPlacard> placards);

    void showAdDialog(ArrayList<AdDataItem> adDataItems);

    void showHomeAdDialog(AdDataItem adDataItem);

    void showUpdateDialog(AppVersion appVersion);
}
