package navigation;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.*;
import java.io.Serializable;

import kotlin.Pair;

/** Opens a fragment over the whole activity, with one argument, and back closes it. */
public final class FragmentLauncher {
	private FragmentLauncher() {
	}

	public static void launch(Activity activity, Fragment fragment, Pair<String, ? extends Serializable> argument, View from) {
		Bundle args = new Bundle();
		args.putSerializable(argument.getFirst(), argument.getSecond());
		fragment.setArguments(args);
		((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
				.add(android.R.id.content, fragment).addToBackStack(null).commit();
	}
}
