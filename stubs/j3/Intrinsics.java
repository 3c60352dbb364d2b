// Stand-in for Kotlin's Intrinsics: the null parameter check.
package j3;

import checks.Checks;

public final class Intrinsics {
    public static void e(Object value, String name) {
        Checks.checkParameter(value, name);
    }
}
