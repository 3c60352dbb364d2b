/*
 * Immutable pair of two Rects, typed F and S, with value equality. equals compares both members
 * with Objects.equals, and hashCode XORs their hashes, using 0 for null.
 */
package app.util;

import android.graphics.Rect;

import java.util.Objects;

public final class RectPair<F, S> {
    public final F first;
    public final S second;

    public RectPair(Rect first, Rect second) {
        this.first = (F) first;
        this.second = (S) second;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof RectPair)) {
            return false;
        }
        RectPair rectPair = (RectPair) other;
        return Objects.equals(rectPair.first, this.first) && Objects.equals(rectPair.second, this.second);
    }

    @Override
    public final int hashCode() {
        F first = this.first;
        int hash = first == null ? 0 : first.hashCode();
        S second = this.second;
        // Swapped members give the same hash because XOR is symmetric, but equals still tells them
        // apart.
        return hash ^ (second != null ? second.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
