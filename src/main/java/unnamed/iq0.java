package unnamed;

import android.net.Uri;

import java.util.Map;

public interface iq0 {
    default eq0[] createExtractorsForUri(Uri uri, Map map) {
        return createExtractors();
    }

    eq0[] createExtractors();
}
