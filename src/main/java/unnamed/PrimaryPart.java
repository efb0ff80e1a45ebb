package unnamed;

/**
 * First part of a ComponentBundle.
 */
public class PrimaryPart {
}
