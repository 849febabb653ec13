// Shell for a library-internal class that the shrinker merged into the app's dispatchers (datatransport TransportContext); not served here, only the members called.
package q4;

public abstract class s_2 {
}
