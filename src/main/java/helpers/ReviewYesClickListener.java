/*
 * Click handler for the headline detail screen. Kind 4 builds a plain-text share intent from the
 * title and link pair; any other kind opens the link of the fragment's current headline through
 * LinkUtils.
 */
package helpers;

import android.content.Intent;
import android.view.View;

import app.headlines.HeadlineDetailFragment;
import app.news.LinkUtils;
import app.news.StringPair;

import model.Headline;

/**
 * The detail screen's actions: kind 4 shares the headline's title and link, kind 5 opens the
 * headline's page online.
 */
public final class ReviewYesClickListener implements View.OnClickListener {
    public final HeadlineDetailFragment fragment;
    public final int kind;
    public final StringPair titleAndLink;

    public ReviewYesClickListener(HeadlineDetailFragment fragment, int kind, StringPair titleAndLink) {
        this.fragment = fragment;
        this.kind = kind;
        this.titleAndLink = titleAndLink;
    }

    @Override
    public void onClick(View view) {
        // Only kind 4 shares; every other value, not only 5, falls through to opening the page.
        if (this.kind == 4) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, this.titleAndLink.first);
            // The subject carries the title alone, and the body puts the link on its own line
            // below the title.
            intent.putExtra(Intent.EXTRA_TEXT, this.titleAndLink.first + "\n" + this.titleAndLink.second);
            this.fragment.startActivity(Intent.createChooser(intent, null));
            return;
        }
        Headline headline = this.fragment.headline;
        // The headline is read from the fragment at click time, not at construction; with no
        // headline or no link the click does nothing.
        if (headline != null && headline.getHeadlineLink() != null) {
            LinkUtils.openUrl(view.getContext(), headline.getHeadlineLink());
        }
    }
}
