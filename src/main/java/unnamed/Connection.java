/*
 * Closeable connection contract: open returns a Connection for a name, an endpoint and options,
 * and the connection exposes reader and writer endpoints.
 */
package unnamed;

import java.io.Closeable;

public interface Connection extends Closeable {
    Connection open(String str, Endpoint endpoint, Options options);

    Endpoint getReader();

    Endpoint getWriter();
}
