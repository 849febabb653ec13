package app.hosts;

import androidx.lifecycle.MutableLiveData;

import com.ralrenia.cache.bean.StartBeanItem;

import java.util.List;

/** The line selection's state for the splash: state (-1 all lines failed, 1 a line chosen), status message, and the lines found. */
public final class AppLiveData {
	public static final MutableLiveData<Integer> state = new MutableLiveData<>();
	public static final MutableLiveData<String> message = new MutableLiveData<>();
	public static final MutableLiveData<List<StartBeanItem>> lines = new MutableLiveData<>();

	private AppLiveData() {
	}
}
