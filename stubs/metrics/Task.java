package metrics;

/**
 * Stand-in for the Firebase Performance SDK's work item posted around a view's first draw.
 */
public interface Task extends Runnable {
}
