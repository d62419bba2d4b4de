package holder;

/**
 * Holds one int value.
 */
public final class ValueHolder {
    /**
     * The value is public and mutable, so everyone sharing a holder sees every write.
     */
    public int value;

    public ValueHolder(int value) {
        this.value = value;
    }
}
