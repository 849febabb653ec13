package pay;

/** The pay-option dialog's listener type, which DispatchingListener implements. */
public final class PayOptionDialog {
	public interface OnOptionClickListener {
	}
}
