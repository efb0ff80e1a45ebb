package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Access to a {@link ContentInfo} and its clip, source and flags.
 */
public interface ContentInfoWrapper {

    ContentInfo toContentInfo();

    ClipData getClip();

    int getSource();

    int getFlags();
}
