// Stand-in for an AndroidX holder of named values, kept in its map a.
package androidx.lifecycle;

import java.util.HashMap;

public final class o_2 {
    public final int kind;
    public final HashMap<String, Object> a = new HashMap<>();

    public o_2(int kind) {
        this.kind = kind;
    }
}
