package publishers;

import dao.PublisherRepository;

/**
 * The publisher table's DAO, for the tasks that write it.
 */
public final class PublisherStore {
    /**
     * TableClearTask kind 20 and ContactViewModel reach the database through it.
     */
    public final PublisherRepository dao;

    public PublisherStore(PublisherRepository dao) {
        this.dao = dao;
    }
}
