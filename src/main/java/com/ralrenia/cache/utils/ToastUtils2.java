package com.ralrenia.cache.utils;

/** ToastUtils under a name that avoids utilcode's ToastUtils. */
public final class ToastUtils2 extends ToastUtils {
}
