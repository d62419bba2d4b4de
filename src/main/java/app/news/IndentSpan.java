/*
 * Span that gives the first count lines of a paragraph a leading margin of margin pixels and
 * leaves the margin area blank.
 */
package app.news;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class IndentSpan implements LeadingMarginSpan.LeadingMarginSpan2 {

    public final int count;
    public final int margin;

    public IndentSpan(final int count, final int margin) {
        this.count = count;
        this.margin = margin;
    }

    @Override
    public int getLeadingMargin(final boolean first) {
        // Layout passes first as true for the lines counted by getLeadingMarginLineCount. For
        // example, count 3 and margin 40 indent lines one to three by 40 and the rest by 0.
        return first ? this.margin : 0;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {

    }

    @Override
    public int getLeadingMarginLineCount() {
        return this.count;
    }
}
