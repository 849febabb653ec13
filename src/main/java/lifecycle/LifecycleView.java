/*
 * A Fragment base class that is its own RxLifecycle provider. Each lifecycle callback pushes the
 * matching FragmentEvent into one BehaviorSubject, so streams bound through bindToLifecycle or
 * bindUntilEvent end at the right event. On attach it also registers with RouteNavigator and
 * stores itself in FragmentRegistry under keyOf(this). Subclasses set layoutId to have that layout
 * inflated.
 */
package lifecycle;

import android.content.Context;
import android.os.Bundle;
import android.view.*;

import androidx.fragment.app.Fragment;

import com.ralrenia.cache.utils.FragmentRegistry;
import com.trello.rxlifecycle2.*;
import com.trello.rxlifecycle2.android.*;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import router.RouteNavigator;

public class LifecycleView extends Fragment implements LifecycleProvider<FragmentEvent> {
	/**
	 * A BehaviorSubject replays the latest event to new subscribers, so a stream bound partway
	 * through the lifecycle still sees the current phase.
	 */
	private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
	protected int layoutId;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A layoutId of 0 falls back to the default Fragment view creation, and any other value is
		// inflated without being attached to the container.
		return layoutId == 0 ? super.onCreateView(inflater, container, savedInstanceState) : inflater.inflate(layoutId, container, false);
	}

	@Override
	public final Observable<FragmentEvent> lifecycle() {
		// hide() exposes the events while stopping callers from pushing into the subject
		// themselves.
		return lifecycleSubject.hide();
	}

	@Override
	public final <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
		return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
	}

	@Override
	public final <T> LifecycleTransformer<T> bindToLifecycle() {
		return RxLifecycleAndroid.bindFragment(lifecycleSubject);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		lifecycleSubject.onNext(FragmentEvent.ATTACH);
		RouteNavigator.register(this);
		FragmentRegistry.registry.put(FragmentRegistry.keyOf(this), this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		lifecycleSubject.onNext(FragmentEvent.CREATE);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
	}

	@Override
	public void onStart() {
		super.onStart();
		lifecycleSubject.onNext(FragmentEvent.START);
	}

	@Override
	public void onResume() {
		super.onResume();
		lifecycleSubject.onNext(FragmentEvent.RESUME);
	}

	@Override
	public void onPause() {
		// Teardown events are emitted before super, and setup events after it. Subscribers
		// therefore see PAUSE while the fragment is still resumed, and see START only once it has
		// actually started.
		lifecycleSubject.onNext(FragmentEvent.PAUSE);
		super.onPause();
	}

	@Override
	public void onStop() {
		lifecycleSubject.onNext(FragmentEvent.STOP);
		super.onStop();
	}

	@Override
	public void onDestroyView() {
		lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		lifecycleSubject.onNext(FragmentEvent.DESTROY);
		super.onDestroy();
	}

	@Override
	public void onDetach() {
		lifecycleSubject.onNext(FragmentEvent.DETACH);
		super.onDetach();
	}
}
