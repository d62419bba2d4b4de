/*
 * Immutable two-value holder with value equality. equals, hashCode and toString are all built from
 * both components, and either component may be null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Pair<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) other;
        if (!Intrinsics.areEqual(this.first, pair.first)) {
            return false;
        }
        return Intrinsics.areEqual(this.second, pair.second);
    }

    @Override
    public final int hashCode() {
        A a = this.first;
        // A null component hashes as 0. For example, hashes 3 and 4 give 3 * 31 + 4 = 97.
        int result = (a == null ? 0 : a.hashCode()) * 31;
        B b = this.second;
        return result + (b != null ? b.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Renders as (a, b), and a null component appears as the text null.
        return "(" + this.first + ", " + this.second + ")";
    }
}
