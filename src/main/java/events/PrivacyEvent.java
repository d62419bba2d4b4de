package events;

/**
 * The privacy item was tapped.
 */
public final class PrivacyEvent {
}
