package na;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Kotlin's helpers under the short names the app's files call: y rethrows a failed result, a
 * makes a coroutine scope of a context, c is null-safe equality.
 */
public final class a_2 {
    private a_2() {
    }

    public static void y(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static CoroutineScope a(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static boolean c(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
