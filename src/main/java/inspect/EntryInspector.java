package inspect;

/**
 * Reads an entry's size and completeness.
 */
public interface EntryInspector {
    /**
     * Implementations decide what kind of entry they accept, because the parameter is typed
     * Object.
     */
    int getSize(Object entry);

    boolean isComplete(Object entry);
}
