package dialog;

/** The share sheet's item callback: the label of the item tapped. */
public final class ShareDialog {
	private ShareDialog() {
	}

	public interface OnShareItemClickListener {
		void onShareItemClick(String item);
	}
}
