package widgets;

import androidx.appcompat.widget.Toolbar;

/**
 * The toolbar that shows a screen's action bar, with the action bar's display options (8: show
 * the title); titleSet and title record a title the screen gave it.
 */
public class ToolbarWrapper {
    public final Toolbar toolbar;
    public final int displayOptions;
    /**
     * titleSet stays false and title null until the screen sets a title; displayOptions never
     * changes.
     */
    public boolean titleSet;
    public CharSequence title;

    public ToolbarWrapper(Toolbar toolbar, int displayOptions) {
        this.toolbar = toolbar;
        this.displayOptions = displayOptions;
    }
}
