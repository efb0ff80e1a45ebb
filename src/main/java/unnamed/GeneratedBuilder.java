/*
 * Builder adapter that passes its message to BaseAdapter2 and adds nothing else.
 */
package unnamed;

public final class GeneratedBuilder extends BaseAdapter2 {
    public GeneratedBuilder(final GeneratedMessageBase2 generatedMessageBase2) {
        super(generatedMessageBase2);
    }
}
