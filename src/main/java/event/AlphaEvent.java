package event;

/** Posted while a detail header collapses: the alpha its top info should have (1 expanded, 0 collapsed). */
public class AlphaEvent {
	public final float alpha;

	public AlphaEvent(float alpha) {
		this.alpha = alpha;
	}
}
