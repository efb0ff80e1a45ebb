/*
 * Builder adapter that passes its message to BaseAdapter2 and adds nothing else.
 */
package unnamed;

public final class ExtendableBuilder extends BaseAdapter2 {
    public ExtendableBuilder(final GeneratedMessageBase2 generatedMessageBase2) {
        super(generatedMessageBase2);
    }
}
