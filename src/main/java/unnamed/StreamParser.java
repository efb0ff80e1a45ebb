/*
 * Base for parsers turning a byte source and header map into a ParseResult.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public abstract class StreamParser {

  public abstract ParseResult parse(ByteSource stream, Map headers) throws IOException, StreamParseException;

}
