package removal;

import android.content.DialogInterface;

import com.valtedor.news.view_layer.delete.DeleteActivity;

/**
 * Closes the delete screen when its result dialog closes: kind 0 after the data was deleted, 1
 * after an error.
 */
public final class DeleteConfirmListener implements DialogInterface.OnDismissListener {
    public final DeleteActivity activity;
    public final int kind;

    public DeleteConfirmListener(DeleteActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Runs however the dialog closes, so the delete screen closes with it.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
