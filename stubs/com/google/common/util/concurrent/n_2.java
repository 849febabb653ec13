// Shell for a library-internal class that the shrinker merged into the app's dispatchers (Guava ListenableFuture, as CameraX uses it); only the members called, so the classes compile.
package com.google.common.util.concurrent;

public interface n_2<V> {
}
