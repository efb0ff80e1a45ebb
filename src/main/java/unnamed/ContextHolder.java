package unnamed;

/**
 * Holder that a BaseAdapter2 is made from.
 */
public class ContextHolder {
}
