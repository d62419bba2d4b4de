package widgets;

import androidx.appcompat.widget.Toolbar;

/**
 * The action bar's toolbar as the detail screen names it.
 */
public final class ToolbarDelegate extends ToolbarWrapper {
    /**
     * Adds nothing to ToolbarWrapper; only the type name differs.
     */
    public ToolbarDelegate(Toolbar toolbar, int displayOptions) {
        super(toolbar, displayOptions);
    }
}
