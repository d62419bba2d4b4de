/*
 * Resumes a suspended coroutine when a Google Play services Task completes, mapping the task's
 * outcome onto the continuation as a result, a cancellation or a failure.
 */
package app.dispatch;

import app.core.Failure;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class ContinuationCallback implements OnCompleteListener {
    public final CancellableContinuation continuation;

    public ContinuationCallback(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onComplete(Task task) {
        Exception exception = task.getException();
        if (exception == null) {
            // With no exception but a cancelled task, the coroutine is cancelled with no cause
            // rather than resumed.
            if (task.isCanceled()) {
                this.continuation.cancel(null);
                return;
            } else {
                this.continuation.resumeWith(task.getResult());
                return;
            }
        }
        // An exception is passed on as a Failure value instead of being thrown here.
        this.continuation.resumeWith(new Failure(exception));
    }
}
