package unnamed;

/**
 * Second part of a ComponentBundle.
 */
public class SecondaryPart {
}
