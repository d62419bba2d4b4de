package resource;

import android.media.MediaMetadataRetriever;

/**
 * Points a media retriever at its source, as Glide's video decoder asks (Glide keeps its own
 * interface for this package-private).
 */
public interface MediaInitializer {
    /**
     * Must set the retriever's data source from data before any frame or metadata is read.
     */
    void initialize(MediaMetadataRetriever retriever, Object data);
}
