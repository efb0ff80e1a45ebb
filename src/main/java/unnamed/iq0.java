package unnamed;

import android.net.Uri;

import androidx.media3.extractor.Extractor;

import java.util.Map;

public interface iq0 {
    default Extractor[] createExtractorsForUri(Uri uri, Map map) {
        return createExtractors();
    }

    Extractor[] createExtractors();
}
