/*
 * Executor that runs each task immediately on the calling thread; DIRECT is a shared instance.
 */
package app.dispatch;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static final DirectExecutor DIRECT = new DirectExecutor();

    @Override
    public final void execute(Runnable command) {
        command.run();
    }
}
