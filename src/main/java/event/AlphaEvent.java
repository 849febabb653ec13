/*
 * An immutable event object that carries a single float alpha value.
 */
package event;

public class AlphaEvent {
	public final float alpha;

	public AlphaEvent(float alpha) {
		this.alpha = alpha;
	}
}
