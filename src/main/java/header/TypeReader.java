package header;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/**
 * Asks one of Glide's header parsers for an image's type (Glide keeps its own interface for this
 * package-private).
 */
public interface TypeReader {
    /**
     * Any IOException raised while the parser reads the header passes through to the caller.
     */
    ImageHeaderParser.ImageType getImageType(ImageHeaderParser parser) throws IOException;
}
