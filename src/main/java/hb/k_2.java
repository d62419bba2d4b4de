package hb;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

/**
 * The coroutine context background work runs in: x is kotlinx.coroutines' IO dispatcher.
 */
public final class k_2 {
    public static final CoroutineContext x = Dispatchers.getIO();

    private k_2() {
    }
}
