package adapter;

/** A list entry was chosen; obj is the entry's data. */
public interface OnItemSelectedListener {
	void onGameItemSelected(int position, Object obj);
}
