package hosting;

/**
 * The major screen's back-stack listener.
 */
public final class MajorBackStackListener extends BackStackListener {
    /**
     * This behaves exactly like BackStackListener.
     */
    public MajorBackStackListener(HeadlinesBaseActivity activity) {
        super(activity);
    }
}
