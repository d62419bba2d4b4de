/*
 * Coroutine body launched from HeadlineDetailFragment on the IO dispatcher: it looks up the
 * publisher row for the shown headline's source id and hands the result to PublisherDetailsAction
 * on the main thread. create and invoke are the entry points the coroutine machinery calls, each
 * launch building a fresh instance that keeps the fragment and the publisher card. The body never
 * suspends, so one invokeSuspend call runs the whole lookup. A missing headline, source id or
 * matching row ends it with no change to the UI.
 */
package app.headlines;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import androidx.cardview.widget.CardView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

import app.core.AppUtils;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import dao.PublisherRepository;

import model.Publisher;

import kotlin.jvm.functions.Function2;

import model.Headline;

import app.news.MainThreadHandler;

import database.RoomDatabase;
import sql.SqlQuery;

import dbutil.CursorQueryUtil;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Loads the publisher of the shown headline and binds it to the contact card. */
public final class PublisherLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HeadlineDetailFragment fragment;
    public final CardView publisherCard;

    public PublisherLoader(HeadlineDetailFragment headlineDetailFragment, CardView cardView, Continuation continuation) {
        super(2, continuation);
        this.fragment = headlineDetailFragment;
        this.publisherCard = cardView;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets its own instance bound to the given continuation, carrying the same
        // fragment and card.
        return new PublisherLoader(this.fragment, this.publisherCard, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body straight away with Unit as the resumed value.
        return ((PublisherLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in is a failure result, before any work starts.
        ResultKt.throwOnFailure(obj);
        HeadlineDetailFragment headlineDetailFragment = this.fragment;
        Headline headline = headlineDetailFragment.headline;
        if (headline != null) {
            String headlineSourceId = headline.getHeadlineSourceId();
            if (headlineSourceId != null) {
                HeadlineDetailViewModel headlineDetailViewModel = headlineDetailFragment.viewModel;
                String phone = null;
                Publisher publisher = null;
                PublisherRepository publisherRepository = (PublisherRepository) headlineDetailViewModel.publisherRepository.dao;
                // Acquired with one argument slot, bound to the source id, and released in the
                // finally below together with the cursor.
                SqlQuery query = SqlQuery.acquire("SELECT * from publisher_table WHERE publisher_id LIKE ?", 1);
                query.bindString(headlineSourceId, 1);
                ((RoomDatabase) publisherRepository.database).assertNotMainThread();
                Cursor cursor = CursorQueryUtil.query((RoomDatabase) publisherRepository.database, query);
                try {
                    // Column indexes are looked up by name once, so the read below does not depend
                    // on the table's column order.
                    int v = AppUtils.getColumnIndex(cursor, "publisher_id");
                    int v2 = AppUtils.getColumnIndex(cursor, "name");
                    int v3 = AppUtils.getColumnIndex(cursor, "website");
                    int v4 = AppUtils.getColumnIndex(cursor, "email");
                    int v5 = AppUtils.getColumnIndex(cursor, "phone");
                    int v6 = AppUtils.getColumnIndex(cursor, "rank");
                    // Only the first matching row is read; with no row publisher stays null and
                    // nothing is posted.
                    if (cursor.moveToFirst()) {
                        // Nullable text columns map SQL NULL to Java null instead of reading the
                        // value.
                        String string = cursor.isNull(v) ? null : cursor.getString(v);
                        String string2 = cursor.isNull(v2) ? null : cursor.getString(v2);
                        String string3 = cursor.isNull(v3) ? null : cursor.getString(v3);
                        String string4 = cursor.isNull(v4) ? null : cursor.getString(v4);
                        if (!cursor.isNull(v5)) {
                            phone = cursor.getString(v5);
                        }
                        int rank = cursor.getInt(v6);
                        publisher = new Publisher(string, string2, string3, string4, phone, rank);
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                if (publisher != null) {
                    Handler handler = MainThreadHandler.mainHandler;
                    PublisherDetailsAction action = new PublisherDetailsAction(this.publisherCard, headlineDetailFragment, publisher, 0);
                    // The action touches views, so off the main thread it is posted to the main
                    // handler and on it runs at once; under the IO dispatcher the posted path is
                    // the one taken.
                    if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                        MainThreadHandler.mainHandler.post(action::invoke);
                    } else {
                        action.invoke();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
