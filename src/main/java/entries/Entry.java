package entries;

/**
 * An entry's size and whether it is complete.
 */
public final class Entry {
    /**
     * Both fields are public and mutable, and start at 0 and false.
     */
    public int size;
    public boolean complete;
}
