// Stand-in for Kotlin's PlatformImplementations: addSuppressed.
package f3;

public abstract class a_2 {
    public abstract void addSuppressed(Throwable cause, Throwable exception);
}
