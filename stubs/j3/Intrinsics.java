// Stand-in for Kotlin's Intrinsics: the null parameter check.
package j3;

public final class Intrinsics {
    public static void e(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
