package callback;

/**
 * Told of a value that changed at an index.
 */
public interface ChangeCallback {
    /**
     * index and value come as the caller gives them; nothing here checks either.
     */
    void onChanged(int index, Object value);
}
