/*
 * App-wide live data for a state code, a message and a list of start items; each has no value
 * until one is posted.
 */
package app.hosts;

import androidx.lifecycle.MutableLiveData;

import com.ralrenia.cache.bean.StartBeanItem;

import java.util.List;

public final class AppLiveData {
	public static final MutableLiveData<Integer> state = new MutableLiveData<>();
	public static final MutableLiveData<String> message = new MutableLiveData<>();
	public static final MutableLiveData<List<StartBeanItem>> lines = new MutableLiveData<>();

	private AppLiveData() {
	}
}
