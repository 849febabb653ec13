package app.hosts;

import com.ralrenia.cache.bean.StartBeanItem;

import java.lang.reflect.*;
import java.util.List;

/** The Gson type of the line config: List&lt;StartBeanItem&gt;. */
public final class StartBeanListType implements ParameterizedType {
	@Override
	public Type[] getActualTypeArguments() {
		return new Type[]{StartBeanItem.class};
	}

	@Override
	public Type getRawType() {
		return List.class;
	}

	@Override
	public Type getOwnerType() {
		return null;
	}
}
