// Shell for a library-internal class that the shrinker merged into the app's dispatchers (androidx core TouchExplorationStateChangeListener as Material's dropdown end icon uses it); only the members called.
package j1;

public interface d {
	void onTouchExplorationStateChanged(boolean enabled);
}
