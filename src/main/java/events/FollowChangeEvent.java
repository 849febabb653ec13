package events;

/** Posted on EventBus when a star's follow state changes. */
public class FollowChangeEvent {
	public final String id;
	public final int state;

	public FollowChangeEvent(String id, int state) {
		this.id = id;
		this.state = state;
	}
}
