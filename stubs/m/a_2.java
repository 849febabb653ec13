// Shell for a library-internal class that the shrinker merged into the app's dispatchers (androidx arch Function as CameraX's preview-state future uses it); only the members called, so the classes compile.
package m;

public interface a_2 {
	Object apply_2(Object input);
}
