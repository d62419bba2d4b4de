package app.dispatch;

import app.core.Failure;

import concurrency.CancellableContinuation;
import concurrency.CancellableContinuationImpl;

import tasks.OnCompleteListener;
import tasks.Task;
import tasks.TaskImpl;

public final class ContinuationCallback implements OnCompleteListener {
    public final CancellableContinuation continuation;

    /**
     * Bridges task completion into a suspended coroutine.
     */
    public ContinuationCallback(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onComplete(Task task) {
        Exception exception = task.getException();
        // An exception takes precedence. Only a clean task is checked for cancellation before its
        // result is delivered.
        if (exception == null) {
            if (((TaskImpl) task).canceled) {
                // Cancels the coroutine instead of resuming it with a null result.
                this.continuation.cancel(null);
                return;
            } else {
                this.continuation.resumeWith(task.getResult());
                return;
            }
        }
        // Wrapping the exception in Failure makes the resumed coroutine rethrow it.
        this.continuation.resumeWith(new Failure(exception));
    }
}
