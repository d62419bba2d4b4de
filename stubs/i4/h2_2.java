// Stand-in for the Google Mobile Ads SDK's task that runs the initialisation on an executor.
package i4;

import android.content.Context;

public final class h2_2 implements Runnable {
    private final j2_2 initializer;
    private final Context context;

    public h2_2(j2_2 initializer, Context context, int kind) {
        this.initializer = initializer;
        this.context = context;
    }

    @Override
    public void run() {
        initializer.g(context);
    }
}
