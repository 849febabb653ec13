package net;

import java.lang.reflect.*;
/** The result callback of a path request; T, read from the subclass's type argument, is the data type. */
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
