/*
 * Runtime Type for List<StartBeanItem>, usable where a generic Type is needed because a class
 * literal loses the element type; it has no owner type.
 */
package app.hosts;

import com.ralrenia.cache.bean.StartBeanItem;

import java.lang.reflect.*;
import java.util.List;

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
