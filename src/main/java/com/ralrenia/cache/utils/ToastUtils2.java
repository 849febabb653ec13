/*
 * Subclass of `ToastUtils` with no members, so it only exposes the inherited static `show`
 * methods.
 */
package com.ralrenia.cache.utils;

public final class ToastUtils2 extends ToastUtils {
}
