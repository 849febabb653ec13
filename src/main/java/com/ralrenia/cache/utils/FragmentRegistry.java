/*
 * Holds a global name-to-fragment map and makes per-instance keys from the class name and identity
 * hash.
 */
package com.ralrenia.cache.utils;

import androidx.fragment.app.Fragment;

import java.util.*;
public final class FragmentRegistry {
	public static final Map<String, Fragment> registry = new HashMap<>();

	private FragmentRegistry() {
	}

	public static String keyOf(Fragment fragment) {
		// Two instances of the same class usually get different keys because their identity hashes
		// differ, for example "Foo@1a2b" and "Foo@3c4d".
		return fragment.getClass().getName() + "@" + System.identityHashCode(fragment);
	}
}
