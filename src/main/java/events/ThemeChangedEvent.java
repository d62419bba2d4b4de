package events;

import kotlin.jvm.internal.Ref;

/**
 * The theme setting was changed: theme holds the chosen theme, 0 light or 1 dark.
 */
public final class ThemeChangedEvent {
    /**
     * The receiver reads the value from theme.element; the holder is shared by reference, not
     * copied.
     */
    public final Ref.IntRef theme;

    public ThemeChangedEvent(Ref.IntRef theme) {
        this.theme = theme;
    }
}
