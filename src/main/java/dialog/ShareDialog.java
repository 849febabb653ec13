/*
 * A class that cannot be instantiated and holds only a listener interface for clicks on a share
 * item.
 */
package dialog;

public final class ShareDialog {
	private ShareDialog() {
	}

	public interface OnShareItemClickListener {
		void onShareItemClick(String item);
	}
}
