package unnamed;

/**
 * Third part of a ComponentBundle.
 */
public class TertiaryPart {
}
