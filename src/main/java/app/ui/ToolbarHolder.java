package app.ui;

import androidx.appcompat.app.ActionBar;

/**
 * A screen's action bar; configured tells whether its up button was already set.
 */
public final class ToolbarHolder {
    public final ActionBar actionBar;
    public boolean configured;

    public ToolbarHolder(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void apply(boolean showHomeAsUp) {
        this.actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
