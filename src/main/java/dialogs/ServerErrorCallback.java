package dialogs;

/**
 * The three buttons of a server-error dialog.
 */
public interface ServerErrorCallback {
    /**
     * Called from the positive button.
     */
    void onTryAgain();

    /**
     * Called from the neutral button, which exists only when it has text.
     */
    void onReport();

    /**
     * Called from the negative button.
     */
    void onCancel();
}
