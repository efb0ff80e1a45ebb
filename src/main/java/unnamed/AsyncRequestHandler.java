/*
 * Declares one asynchronous step that turns an input object into a future and may throw several
 * checked failure types before returning.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

import org.json.JSONException;

public interface AsyncRequestHandler {

    ListenableFuture handle(Object data)
            throws IOException, JSONException, RequestFailedException, AdLoadException, InternalException;
}
