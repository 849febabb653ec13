/*
 * Helpers that give a fragment a Bundle of arguments. launch also adds the fragment over the
 * activity's content view in a transaction on the back stack, which requires the activity to be a
 * FragmentActivity.
 */
package navigation;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.*;
import java.io.Serializable;

import kotlin.Pair;

public final class FragmentLauncher {
	private FragmentLauncher() {
	}

	/** Gives the fragment its arguments from key, value pairs (int or String values) and returns it. */
	public static <F extends Fragment> F withArgs(F fragment, Object... pairs) {
		Bundle args = new Bundle();
		// Reads the pairs two at a time, so the count must be even and every key must be a String.
		// For example, ("page", 2, "id", "x") gives putInt("page", 2) and putString("id", "x"),
		// since any value that is not an Integer is cast to String.
		for (int i = 0; i < pairs.length; i += 2) {
			if (pairs[i + 1] instanceof Integer) {
				args.putInt((String) pairs[i], (Integer) pairs[i + 1]);
			} else {
				args.putString((String) pairs[i], (String) pairs[i + 1]);
			}
		}
		fragment.setArguments(args);
		return fragment;
	}

	public static void launch(Activity activity, Fragment fragment, Pair<String, ? extends Serializable> argument, View from) {
		Bundle args = new Bundle();
		args.putSerializable(argument.getFirst(), argument.getSecond());
		fragment.setArguments(args);
		((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
				.add(android.R.id.content, fragment).addToBackStack(null).commit();
	}
}
