/*
 * Mutable section record holding an id, a name, an optional type and a page counter that starts at
 * 1.
 */
package app.payload;

public class PayloadItem {
	public int id;
	public String name;
	public int page = 1;
	public Integer type;
}
