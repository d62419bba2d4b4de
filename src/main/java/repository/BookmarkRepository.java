package repository;

import dao.BookmarkDao;

/**
 * The events table's DAO, for the tasks that write it.
 */
public final class BookmarkRepository {
    /**
     * TableClearTask's default kind clears events_table through this DAO's database.
     */
    public final BookmarkDao dao;

    public BookmarkRepository(BookmarkDao dao) {
        this.dao = dao;
    }
}
