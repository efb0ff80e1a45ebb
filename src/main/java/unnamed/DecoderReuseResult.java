package unnamed;

/**
 * Whether a decoder could be kept for a new input format (VideoRendererListener).
 */
public class DecoderReuseResult {
}
