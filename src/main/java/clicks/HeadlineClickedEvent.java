package clicks;

import model.HeadlineItem;

/**
 * A headline of a list was clicked.
 */
public final class HeadlineClickedEvent {
    public final HeadlineItem headline;

    /**
     * The field is final, so every subscriber sees the headline that was clicked.
     */
    public HeadlineClickedEvent(HeadlineItem headline) {
        this.headline = headline;
    }
}
