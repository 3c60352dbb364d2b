// Stand-in for an AndroidX holder of named values, kept in its map values.
package androidx.lifecycle;

import java.util.HashMap;

public final class NamedValues {
    public final int kind;
    public final HashMap<String, Object> values = new HashMap<>();

    public NamedValues(int kind) {
        this.kind = kind;
    }
}
