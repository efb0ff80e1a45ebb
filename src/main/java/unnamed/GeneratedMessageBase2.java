package unnamed;

/**
 * A generated message that a BaseAdapter2 builder is made from.
 */
public class GeneratedMessageBase2 {
}
