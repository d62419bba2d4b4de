package items;

/**
 * A row of the contact screen: 0 the contact card, 1 the publishers, any other a spacer.
 */
public final class ContactItem {
    public final int type;

    /**
     * The type is fixed at construction and decides which row layout is used.
     */
    public ContactItem(int type) {
        this.type = type;
    }
}
