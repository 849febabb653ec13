/*
 * Single no-argument callback that asks its implementer to reload its content.
 */
package widgets;

public interface Refresher {
	void refresh();
}
