package app.ui;

import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import widgets.ToolbarDelegate;
import widgets.ToolbarWrapper;

/**
 * A screen's action bar; configured tells whether its up button was already set.
 */
public final class ToolbarHolder {
    public final ActionBar actionBar;
    public boolean configured;
    public final ToolbarDelegate decor;
    public final ToolbarWrapper decorToolbar;

    public ToolbarHolder(ActionBar actionBar) {
        this(actionBar, null);
    }

    /**
     * With the toolbar view that shows the action bar, its title can be set on the toolbar
     * (decorToolbar, also as decor).
     */
    public ToolbarHolder(ActionBar actionBar, View toolbar) {
        this.actionBar = actionBar;
        // Any other view, or null, leaves decor and decorToolbar null; the display options are
        // read once here.
        this.decor = toolbar instanceof Toolbar ? new ToolbarDelegate((Toolbar) toolbar, actionBar.getDisplayOptions()) : null;
        this.decorToolbar = this.decor;
    }

    /**
     * Sets only the up button; apply never sets configured, which the caller tracks.
     */
    public void apply(boolean showHomeAsUp) {
        this.actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
