package events;

/**
 * The settings item was tapped.
 */
public final class SettingsEvent {
}
