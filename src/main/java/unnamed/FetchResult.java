/*
 * Holder with final fields bundling a request, its response, the returned items and an error
 * message. The items list is stored as passed, not copied, so later changes made by the caller
 * show through.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FetchResult {
    public static final int EMPTY_COUNT;
    public final FetchRequest request;
    public final String errorMessage;
    public final FetchResponse response;
    public final List items;

    static {
        EMPTY_COUNT = 0;
        Collections.unmodifiableList(new ArrayList<>());
    }

    public FetchResult(FetchRequest request, List items, FetchResponse response, String errorMessage) {
        this.request = request;
        this.items = items;
        this.response = response;
        this.errorMessage = errorMessage;
    }
}
