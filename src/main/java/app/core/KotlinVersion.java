/*
 * Holds one fixed version, 1.9.10, as a packed integer so versions can be ordered and compared
 * through a single int. The shared CURRENT instance is the only one created in this file, and
 * toString returns the same literal text.
 */
package app.core;

import kotlin.ranges.IntRange;

public final class KotlinVersion implements Comparable {
    public static final KotlinVersion CURRENT = new KotlinVersion();
    public final int code;

    public KotlinVersion() {
        // Each component must lie in 0..255 so it fits its eight-bit slot in the packed code; here
        // 65536 + 2304 + 10 = 67850.
        if (!new IntRange(0, 255).contains(1) || !new IntRange(0, 255).contains(9) || !new IntRange(0, 255).contains(10)) {
            throw new IllegalArgumentException(("Version components are out of range: 1.9.10").toString());
        }
        // 1.9.10 packed as (major << 16) | (minor << 8) | patch
        this.code = 67850;
    }

    @Override
    public final int compareTo(Object other) {
        // The sign of the difference gives the order. The other object must be a KotlinVersion, or
        // the cast throws.
        return this.code - ((KotlinVersion) other).code;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        KotlinVersion kotlinVersion = other instanceof KotlinVersion ? (KotlinVersion) other : null;
        return kotlinVersion != null && this.code == kotlinVersion.code;
    }

    @Override
    public final int hashCode() {
        return this.code;
    }

    @Override
    public final String toString() {
        return "1.9.10";
    }
}
