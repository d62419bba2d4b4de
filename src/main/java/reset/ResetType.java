package reset;

/**
 * What ResetActivity clears: PARTIAL keeps the sources and their choices, COMPLETE clears all.
 */
public enum ResetType {
    /**
     * Ordinals follow this order, PARTIAL 0 and COMPLETE 1; reordering changes them.
     */
    PARTIAL, COMPLETE
}
