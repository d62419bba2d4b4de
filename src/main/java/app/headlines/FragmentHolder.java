/*
 * Wraps the detail fragment so the web chrome client can read its host activity.
 */
package app.headlines;

public final class FragmentHolder {
    public final HeadlineDetailFragment fragment;

    public FragmentHolder(HeadlineDetailFragment headlineDetailFragment) {
        this.fragment = headlineDetailFragment;
    }
}
