/*
 * A callback base class that captures the type argument of its direct subclass, so a subclass of
 * HttpCallback<User> yields User; otherwise it falls back to Object.
 */
package net;

import java.lang.reflect.*;
public abstract class HttpCallback<T> {
	public final Type type;

	protected HttpCallback() {
		Type superType = getClass().getGenericSuperclass();
		type = superType instanceof ParameterizedType
				? ((ParameterizedType) superType).getActualTypeArguments()[0] : Object.class;
	}

	public abstract void onSuccess(T data);

	public void onError(int code, String msg) {
	}
}
