/*
 * Callback that receives a ResultPayload through onResult.
 */
package unnamed;

public interface ResultListener {
    public void onResult(ResultPayload result);
}
