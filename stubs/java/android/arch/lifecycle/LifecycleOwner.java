// Stand-in for android.arch.lifecycle (not served by Maven Central).
package android.arch.lifecycle;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
