/*
 * Positive-button handler whose owner and payload fields change meaning with the mode. Modes 0 and
 * 1 take a ServerErrorPopupListener owner and a list as payload. They launch one update coroutine
 * per item on the owning activity's SourceViewModel, then dismiss the dialog. Any other mode
 * treats owner as a map of chosen headlines and payload as a Context, and sends their titles and
 * links as plain text through a share chooser.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import app.home.helpers.ServerErrorPopupListener;
import app.home.helpers.SourceViewModel;
import app.home.helpers.UpdateSourceFlagCall;
import app.home.helpers.UpdateSourceStateCall;

import app.core.Coroutines;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.HeadlineItem;
import model.MainMenuItem;
import model.SourceEntity;

import nl.sentongo.burundi_newspapers.R;

public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public final Object owner;

    public final Object payload;

    public PositiveClickListener(final Object owner, final int mode, final Object payload) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        switch (this.mode) {
            case 0 -> {
                final ServerErrorPopupListener listener = (ServerErrorPopupListener) this.owner;
                // Writes each source's current featured flag, so unticked sources are stored as
                // false too.
                for (final SourceEntity _source : (List<SourceEntity>) this.payload) {
                    SourceViewModel sourceViewModel = listener.activity.viewModel;
                    Coroutines.launch(
                            Coroutines.viewModelScope(sourceViewModel),
                            new UpdateSourceFlagCall(sourceViewModel, _source.getId(), _source.getFeatured(), null)
                    );
                }
                dialog.dismiss();
            }
            case 1 -> {
                final ServerErrorPopupListener listener = (ServerErrorPopupListener) this.owner;
                // Same pattern for menu items, storing each item's visibility under its id.
                for (final MainMenuItem sourceHeadline : (List<MainMenuItem>) this.payload) {
                    SourceViewModel sourceViewModel = listener.activity.viewModel;
                    Coroutines.launch(
                            Coroutines.viewModelScope(sourceViewModel),
                            new UpdateSourceStateCall(sourceViewModel, sourceHeadline.getId(), sourceHeadline.isVisible(), null)
                    );
                }
                dialog.dismiss();
            }
            default -> {
                final HashMap<Integer, HeadlineItem> feedItemHashMap = (HashMap<Integer, HeadlineItem>) this.owner;
                final Context context = (Context) this.payload;
                // An empty map shares nothing.
                if (!feedItemHashMap.isEmpty()) {
                    // Each entry adds its title, a newline, its link and a blank line, in HashMap
                    // iteration order. For example, two entries give "T1 \nL1 \n\nT2 \nL2 \n\n".
                    final StringBuilder share = new StringBuilder();
                    for (final Map.Entry<Integer, HeadlineItem> entry : feedItemHashMap.entrySet()) {
                        share.append(entry.getValue().getTitle() + " \n");
                        share.append(entry.getValue().getLink() + " \n\n");
                    }
                    final Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, share.toString());
                    sendIntent.setType("text/plain");
                    final Intent shareIntent = Intent.createChooser(sendIntent, context.getString(R.string.share_via));
                    // The chooser starts only if some activity resolves the plain-text ACTION_SEND
                    // intent, which avoids ActivityNotFoundException when no app can share text.
                    if (sendIntent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(shareIntent);
                    }
                }
            }
        }
    }
}
