/*
 * Reads local sources from source_table ordered by name. items is a LiveData of the featured
 * sources that reruns when the table changes, while getAll runs a one-off query on the caller's
 * thread.
 */
package menu;

import androidx.lifecycle.LiveData;

import dao.SourceDao;

import java.util.List;

import model.SourceEntity;

import repository.SourceQuery;

import sql.SqlQuery;

/**
 * The stored local sources, by name: items follows the featured ones, getAll reads all of them once.
 */
public final class MainMenuRepository {
    public final SourceDao dao;
    public final LiveData<Object> items;

    public MainMenuRepository(SourceDao dao) {
        this.dao = dao;
        this.items = dao.database.invalidationTracker.createLiveData(new String[]{"source_table"},
                new SourceQuery(dao, SqlQuery.acquire("SELECT * FROM source_table WHERE featured = 1 ORDER BY name", 0), 1));
    }

    public List<SourceEntity> getAll() {
        SqlQuery query = SqlQuery.acquire("SELECT * FROM source_table ORDER BY name", 0);
        try {
            return (List<SourceEntity>) new SourceQuery(this.dao, query, 1).call();
        } finally {
            // Released in finally, so the query is returned even when the read throws.
            query.release();
        }
    }
}
