// Stand-in for the app's ads-initialisation listener (on initialisation complete): records that it was reached.
package j9;

public final class a_2 implements Runnable {
    public volatile boolean reached;

    @Override
    public void run() {
        reached = true;
    }
}
