package eb;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's collection helpers under the short name the app's files call: O is last().
 */
public final class n_2 {
    private n_2() {
    }

    public static Object O(List list) {
        return CollectionsKt.last(list);
    }
}
