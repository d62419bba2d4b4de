package collections;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's collection conversions under the name the app's files call.
 */
public final class BooleanUtils {
    private BooleanUtils() {
    }

    public static boolean[] toBooleanArray(Collection<Boolean> values) {
        return CollectionsKt.toBooleanArray(values);
    }

    public static List toList(Iterable values) {
        return CollectionsKt.toList(values);
    }

    public static Collection toCollection(Iterable values, Collection destination) {
        return CollectionsKt.toCollection(values, destination);
    }
}
