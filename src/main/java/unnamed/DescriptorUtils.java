package unnamed;

/**
 * Base of file helpers; FileUtils extends it.
 */
public abstract class DescriptorUtils {
}
