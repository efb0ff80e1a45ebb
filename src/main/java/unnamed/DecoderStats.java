package unnamed;

/**
 * Counts of a video decoder's work, handed to a VideoRendererListener when video is enabled and
 * disabled.
 */
public class DecoderStats {
}
