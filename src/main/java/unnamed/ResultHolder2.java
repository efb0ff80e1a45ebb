/*
 * Holds either a value with its handler or only a fallback, leaving the other side null. consumed
 * starts false.
 */
package unnamed;

public final class ResultHolder2 {

    public final Object value;
    public final ResultHandler handler;
    public final ResultFallback fallback;
    public boolean consumed = false;

    public ResultHolder2(Object value, ResultHandler handler) {
        this.value = value;
        this.handler = handler;
        this.fallback = null;
    }

    public ResultHolder2(ResultFallback fallback) {
        this.value = null;
        this.handler = null;
        this.fallback = fallback;
    }
}
