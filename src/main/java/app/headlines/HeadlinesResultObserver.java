/*
 * Receives id lists and drives the next loading step for the fragment according to type. Types 0
 * to 2 store the list in fragment.headlines, pass it to SourcesHelper with the matching query key,
 * report onLocalDataLoaded and set ad visibility from the same list. Any other type treats the
 * value as category ids and, when the query has a categoryId, builds a headlines query limited to
 * those categories and observes it with a HeadlinesLoadObserver of type 4.
 */
package app.headlines;

import androidx.lifecycle.Observer;

import app.news.NewsQuery;

import dao.BookmarkRepository;
import database.HeadlinesQueryCallable;

import androidx.room.util.StringUtil;

import java.util.Collections;
import java.util.List;

import sources.SourcesHelper;

import database.RoomDatabase;
import sql.SqlQuery;

public final class HeadlinesResultObserver implements Observer {
    public final int type;

    public final HeadlinesListFragment fragment;

    public final HeadlinesErrorHandler callback;

    public HeadlinesResultObserver(HeadlinesListFragment fragment, HeadlinesErrorHandler callback, int type) {
        this.type = type;
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0: {
            List headlines = (List) value;
            // Stored before SourcesHelper runs, so it and later refreshes through RefreshRunnable
            // see the new list.
            this.fragment.headlines = headlines;
            SourcesHelper.onSourcesLoaded(this.fragment, this.fragment.viewContext.query, this.fragment.headlines);
            this.callback.onLocalDataLoaded();
            this.fragment.updateAdsVisibility(this.fragment.headlines);
            return;
        }
            case 1: {
                this.fragment.headlines = (List) value;
                SourcesHelper.onSourcesLoaded(this.fragment, "inter", this.fragment.headlines);
                this.callback.onLocalDataLoaded();
                this.fragment.updateAdsVisibility(this.fragment.headlines);
                return;
            }
            case 2: {
                List headlines = (List) value;
                this.fragment.headlines = headlines;
                SourcesHelper.onFeaturedSourcesLoaded(this.fragment, this.fragment.viewContext.sourceId, this.fragment.headlines);
                this.callback.onLocalDataLoaded();
                this.fragment.updateAdsVisibility(this.fragment.headlines);
                return;
            }

            default: {
                List categoryIds = (List) value;
                String sourceId = this.fragment.viewContext.categoryId;
                // Without a categoryId no headlines query is built, but onLocalDataLoaded and the
                // ad update below still run.
                if (sourceId != null && sourceId.length() != 0) {
                    HeadlinesViewModel viewModel = this.fragment.viewModel;

                    NewsQuery viewContext = this.fragment.viewContext;
                    String query = viewContext.sourceId;
                    String currentSourceId = viewContext.categoryId;
                    BookmarkRepository headlinesDao = viewModel.headlinesRepository.dao;
                    // The IN list gets one placeholder per category id, so there are n + 2
                    // parameters: sourceId binds to countryId at 1, categoryId to sourceId at 2,
                    // ids from 3 on. With ids [a, b] the SQL ends in categoryId IN (?,?) and binds
                    // a at 3 and b at 4.
                    final StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("SELECT * FROM headlines_table WHERE ");
                    stringBuilder.append("countryId LIKE ? AND sourceId LIKE ? AND categoryId IN (");
                    final int n = categoryIds.size();
                    StringUtil.appendPlaceholders(stringBuilder, n);
                    stringBuilder.append(") GROUP BY title ORDER BY localDate DESC");
                    SqlQuery query1 = SqlQuery.acquire(stringBuilder.toString(), n + 2);
                    query1.bindString(query, 1);
                    query1.bindString(currentSourceId, 2);
                    int index = 3;
                    for (String categoryId : (List<String>) categoryIds) {
                        // A null id is bound as SQL NULL, which never makes IN true, so that entry
                        // selects no rows.
                        if (categoryId == null) {
                            query1.bindNull(index);
                        } else {
                            query1.bindString(categoryId, index);
                        }
                        index++;
                    }
                    // A new LiveData is built on every change of category ids and handed to
                    // SourcesHelper.observeLatest with the fragment and a type 4 observer that
                    // only shows the rows.
                    SourcesHelper.observeLatest(this.fragment, ((RoomDatabase) headlinesDao.database).invalidationTracker.createLiveData(new String[]{"headlines_table"}, new HeadlinesQueryCallable(headlinesDao, query1, 3)), new HeadlinesLoadObserver(this.fragment, 4));
                }
                this.callback.onLocalDataLoaded();
                this.fragment.updateAdsVisibility(Collections.singletonList(this.fragment.viewContext.categoryId));
                return;
            }
        }
    }
}
