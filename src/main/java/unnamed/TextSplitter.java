package unnamed;

/**
 * The parser a CharSplitter splits with.
 */
public interface TextSplitter {
}
