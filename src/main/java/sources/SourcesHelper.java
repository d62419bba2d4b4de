package sources;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.room.util.StringUtil;

import app.headlines.HeadlinesListFragment;
import app.headlines.HeadlinesLoadObserver;

import dao.BookmarkRepository;

import database.HeadlinesQueryCallable;

import java.util.List;

import sql.SqlQuery;

/**
 * Lists the stored headlines of the sources that feed a list, of the list's content type, newest
 * first; the list follows the headlines table.
 */
public final class SourcesHelper {
    private SourcesHelper() {
    }

    /**
     * The sources of a country's (or the international, "inter") list.
     */
    public static void onSourcesLoaded(HeadlinesListFragment fragment, String countryId, List sourceIds) {
        observeHeadlines(fragment, sourceIds, 2);
    }

    /**
     * The sources featured in the mixed list of a content type.
     */
    public static void onFeaturedSourcesLoaded(HeadlinesListFragment fragment, String contentType, List sourceIds) {
        observeHeadlines(fragment, sourceIds, 3);
    }

    /**
     * type tells HeadlinesLoadObserver which list asked: 2 a country's list, 3 the featured mix.
     */
    private static void observeHeadlines(HeadlinesListFragment fragment, List sourceIds, int type) {
        BookmarkRepository dao = fragment.viewModel.headlinesRepository.dao;
        StringBuilder sql = new StringBuilder("SELECT * FROM headlines_table WHERE contentType=? AND sourceId IN (");
        // Three sources give "IN (?,?,?)"; none gives "IN ()", which SQLite accepts and which
        // matches no row.
        StringUtil.appendPlaceholders(sql, sourceIds.size());
        // GROUP BY title keeps one row per title when several sources carry the same story.
        sql.append(") GROUP BY title ORDER BY localDate DESC");
        // One argument for contentType plus one per source, so three sources need 4.
        SqlQuery query = SqlQuery.acquire(sql.toString(), sourceIds.size() + 1);
        // Index 1 fills contentType=?; the source ids take indexes 2 onward.
        query.bindString(fragment.viewContext.sourceId, 1);
        for (int i = 0; i < sourceIds.size(); i++) {
            query.bindString((String) sourceIds.get(i), i + 2);
        }
        // The LiveData reruns the query whenever headlines_table changes.
        observeLatest(fragment, dao.database.invalidationTracker.createLiveData(new String[]{"headlines_table"}, new HeadlinesQueryCallable(dao, query, 4)),
                new HeadlinesLoadObserver(fragment, type));
    }

    /**
     * Observes a list's headlines query in place of the one it observed before, so that only the
     * latest choice of sources fills the list.
     */
    public static void observeLatest(HeadlinesListFragment fragment, LiveData headlines, Observer observer) {
        // Stops the earlier query's updates, so an older source choice cannot refill the list.
        if (fragment.headlinesData != null) {
            fragment.headlinesData.removeObservers(fragment.getViewLifecycleOwner());
        }
        fragment.headlinesData = headlines;
        headlines.observe(fragment.getViewLifecycleOwner(), observer);
    }
}
