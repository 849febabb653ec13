// Shell for a library-internal class that the shrinker merged into the app's dispatchers (datatransport Uploader); not served here, only the members called.
package w4;

public class i_2 {
	public x4.d i;
}
