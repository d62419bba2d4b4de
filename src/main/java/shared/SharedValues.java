package shared;

import holder.ValueHolder;

/**
 * Values shared by every caller.
 */
public final class SharedValues {
    /**
     * Made once at class load and handed to every caller.
     */
    public static final ValueHolder DEFAULT = new ValueHolder(0);

    private SharedValues() {
    }
}
