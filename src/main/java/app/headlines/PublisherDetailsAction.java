package app.headlines;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import model.Publisher;

import nl.sentongo.burundi_newspapers.R;

/**
 * Shows the publisher's contact details on the detail screen's card (kind 0); run on the main
 * thread.
 */
public final class PublisherDetailsAction {
    public final CardView card;
    public final HeadlineDetailFragment fragment;
    public final Publisher publisher;
    public final int kind;

    public PublisherDetailsAction(CardView card, HeadlineDetailFragment fragment, Publisher publisher, int kind) {
        this.card = card;
        this.fragment = fragment;
        this.publisher = publisher;
        this.kind = kind;
    }

    /**
     * Must run on the main thread, since it touches views.
     */
    public void invoke() {
        // The fragment's view may be gone by the time the lookup ends.
        if (this.fragment.getView() == null) {
            return;
        }
        ((TextView) this.card.findViewById(R.id.tv_publisher_name)).setText(this.publisher.getName());
        ((TextView) this.card.findViewById(R.id.tv_publisher_website)).setText(this.publisher.getWebsite());
        ((TextView) this.card.findViewById(R.id.tv_publisher_email)).setText(this.publisher.getEmail());
        ((TextView) this.card.findViewById(R.id.tv_publisher_phone)).setText(this.publisher.getPhone());
        // The card is shown only after all four texts are set, so it never appears half filled; a
        // null field shows as empty text.
        this.card.setVisibility(View.VISIBLE);
    }
}
