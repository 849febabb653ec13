package com.ralrenia.cache.utils;

/** ToastUtils under the name used by files that also import the utilcode ToastUtils. */
public final class ToastUtils2 extends ToastUtils {
}
