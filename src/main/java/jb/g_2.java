package jb;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Kotlin's suspend lambda base class under the short name the app's coroutine bodies extend.
 */
public abstract class g_2 extends SuspendLambda {
    public g_2(int arity, Continuation completion) {
        super(arity, completion);
    }
}
