package app.settings;

import androidx.lifecycle.ViewModel;

/**
 * The settings screen's view model; the screen keeps no state in it.
 */
public final class SettingsViewModel extends ViewModel {
}
