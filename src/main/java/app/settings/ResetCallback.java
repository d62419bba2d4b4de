package app.settings;

import application.AppContext;

import com.bumptech.glide.Glide;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that clears Glide's disk cache, on the background dispatcher it is launched on,
 * when the app is reset or its data deleted; the caller clears the memory cache on the main
 * thread. Kind 2 is the only kind.
 */
public final class ResetCallback extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;

    public ResetCallback(int kind, Continuation completion) {
        super(2, completion);
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResetCallback(this.kind, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Runs the body at once with Unit; the launch value p1 is ignored.
        return ((ResetCallback) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Glide throws when clearDiskCache runs on the main thread, hence the background
        // dispatcher.
        Glide.get(AppContext.get()).clearDiskCache();
        return Unit.INSTANCE;
    }
}
