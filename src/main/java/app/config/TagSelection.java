/*
 * Process-wide live data for the selected tags, which starts as an empty list, and a changed flag,
 * which starts false.
 */
package app.config;

import androidx.lifecycle.MutableLiveData;

import com.ralrenia.cache.bean.imagine.Tags;

import java.util.*;
public final class TagSelection {
	public static final MutableLiveData<List<Tags>> selectedTags = new MutableLiveData<>(new ArrayList<>());
	public static final MutableLiveData<Boolean> changed = new MutableLiveData<>(false);

	private TagSelection() {
	}
}
