package events;

import model.SourceEntity;

/**
 * A source on the home screen was tapped.
 */
public final class SourceClickedEvent {
    /**
     * This is the tapped source itself as the adapter holds it.
     */
    public final SourceEntity source;

    public SourceClickedEvent(SourceEntity source) {
        this.source = source;
    }
}
