package widgets;

/** Something that reloads its content. */
public interface Refresher {
	void refresh();
}
