/*
 * Reads one image by handing each extractor call to a single fixed-signature extractor, chosen
 * once in the constructor from type. The type only decides which signature value and MIME type
 * that inner extractor gets; sniff, seek, init and read pass their arguments through and return
 * its results unchanged.
 */
package unnamed;

import java.io.IOException;

public final class ImageExtractor implements ContainerExtractor {
    public final int type;
    public final FixedSignatureExtractor sniffer;

    // Type 1 reads PNG images, any other type BMP images.
    public ImageExtractor(int type) {
        this.type = type;
        // Any type other than 1, including 0 and negative values, takes the default branch and
        // gets the second configuration. Both branches pass a length of 2.
        switch(type) {
            case 1:
                sniffer = new FixedSignatureExtractor(35152, 2, "image/png");
                return;

            default:
                sniffer = new FixedSignatureExtractor(16973, 2, "image/bmp");
        }
    }

    @Override
    public final boolean sniff(MediaInput input) throws IOException {
        // Both branches make the same call, so the result depends only on which inner extractor
        // the constructor built.
        switch(type) {
            case 0:
                return sniffer.sniff(input);

            default:
                return sniffer.sniff(input);
        }
    }

    @Override
    public final void seek(long position, long timeUs) {
        switch(type) {
            case 0:
                sniffer.seek(position, timeUs);
                return;

            default:
                sniffer.seek(position, timeUs);
        }
    }

    @Override
    public final void init(MediaOutput output) {
        switch(type) {
            case 0:
                sniffer.init(output);
                return;

            default:
                sniffer.init(output);
        }
    }

    @Override
    public final int read(MediaInput input, SeekPosition seekPosition) throws IOException {
        switch(type) {
            case 0:
                return sniffer.read(input, seekPosition);

            default:
                return sniffer.read(input, seekPosition);
        }
    }

    private final void release() {
        switch(type) {
        }
    }

    private final void reset() {
        switch(type) {
        }
    }

    @Override
    public final void close() {
        switch(type) {
        }
    }
}
