/*
 * Holds a nested listener interface with no methods.
 */
package pay;

public final class PayOptionDialog {
	public interface OnOptionClickListener {
	}
}
