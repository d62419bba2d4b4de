/*
 * Receives headline rows from a Room LiveData and hands them to the fragment, with behaviour
 * picked by the type given at construction. Type 0 also shows the bookmark hint card for an empty
 * list, hides it otherwise, and sets ad visibility from the rows' source ids. Type 1 shows the
 * rows and always sets ad visibility from the query's categoryId, even when the value is null.
 * Every other type only shows the rows, and a null value is otherwise ignored.
 */
package app.headlines;

import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import model.HeadlineItem;

public final class HeadlinesLoadObserver implements Observer {
    /**
     * 0 and 1 come from onActivityCreated, 4 from HeadlinesResultObserver.
     */
    public final int type;

    public final HeadlinesListFragment fragment;

    public HeadlinesLoadObserver(HeadlinesListFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0: {
                List headlines = (List) value;
                if (headlines != null) {
                    if (headlines.isEmpty()) {
                        View bookmarkCard = this.fragment.bookmarkCard;
                        bookmarkCard.setVisibility(0);
                    } else {
                        View bookmarkCard = this.fragment.bookmarkCard;
                        bookmarkCard.setVisibility(8);
                    }

                    Iterable headlinesIter = (Iterable) headlines;
                    // One source id per headline, in list order, duplicates kept;
                    // collectionSizeOrDefault uses the list size, so three headlines give a list
                    // sized 3.
                    Collection sourceIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(headlinesIter, 10));
                    for (Object headline : headlinesIter) {
                        sourceIds.add(((HeadlineItem) headline).getSourceId());
                    }
                    this.fragment.updateAdsVisibility((List) sourceIds);

                    this.fragment.showHeadlines(headlines);
                    return;
                }
                return;
            }
            case 1: {
                List headlines = (List) value;
                if (headlines != null) {
                    this.fragment.showHeadlines(headlines);
                }
                // Runs even for a null value, so ads follow the category id whether or not rows
                // arrived.
                this.fragment.updateAdsVisibility(Collections.singletonList(this.fragment.viewContext.categoryId));
                return;
            }
            case 2: {
                List headlines = (List) value;
                if (headlines != null) {
                    this.fragment.showHeadlines(headlines);
                    return;
                }
                return;
            }
            case 3: {
                List headlines = (List) value;
                if (headlines != null) {
                    this.fragment.showHeadlines(headlines);
                    return;
                }
                return;
            }
            default: {
                List headlines = (List) value;
                if (headlines != null) {
                    this.fragment.showHeadlines(headlines);
                    return;
                }
                return;
            }
        }
    }
}
