package app.payload;

/** A movie section of a list page: its id, name, the next batch page and its type. */
public class PayloadItem {
	public int id;
	public String name;
	public int page = 1;
	public Integer type;
}
