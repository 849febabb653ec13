/*
 * An immutable event that pairs an id with an int follow state.
 */
package events;

public class FollowChangeEvent {
	public final String id;
	public final int state;

	public FollowChangeEvent(String id, int state) {
		this.id = id;
		this.state = state;
	}
}
