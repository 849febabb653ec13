/*
 * Callback for a chosen item, given its position and the item itself.
 */
package adapter;

public interface OnItemSelectedListener {
	void onGameItemSelected(int position, Object item);
}
