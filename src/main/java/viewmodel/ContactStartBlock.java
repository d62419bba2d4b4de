/*
 * Runs as a suspend lambda. create makes a fresh instance bound to the given continuation, and
 * invoke starts its body. The body loads the publishers with a blocking query on whatever thread
 * it runs on, then builds the contact adapter and attaches it on the UI thread.
 */
package viewmodel;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.contact.ContactAdapter;

import com.valtedor.news.view_layer.contact.activities.ContactActivity;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import model.Publisher;

/**
 * Coroutine body of the contact screen's start: reads the publishers on the background dispatcher
 * it is launched on, then shows the contact rows with them on the main thread.
 */
public final class ContactStartBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContactActivity activity;

    public ContactStartBlock(ContactActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ContactStartBlock(this.activity, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument is not used by the body, and create ignores it as well.
        return ((ContactStartBlock) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        List<Publisher> publishers = this.activity.viewModel.getPublishers();
        // View changes must happen on the main thread, hence the hop; the adapter is stored on the
        // activity before it is attached.
        this.activity.runOnUiThread(() -> {
            this.activity.contactData = new ContactAdapter(this.activity, publishers);
            this.activity.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
            this.activity.binding.recyclerView.setAdapter(this.activity.contactData);
        });
        return Unit.INSTANCE;
    }
}
