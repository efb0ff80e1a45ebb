/*
 * Scans metadata for a width and height: it tries each TextEntry's text, then each FreeformFrame's
 * text, and stops at the first one parseResolution accepts, which sets both fields. Both start at
 * -1 and are left unchanged when no entry is accepted.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ResolutionParser {
    public static final Pattern PATTERN = Pattern.compile("");
    public int width = -1;
    public int height = -1;

    public final void readResolution(MetadataEntries metadata) {
        Class frameClass = TextEntry.class;
        int index = 0;
        FrameList frames = metadata.getEntries(frameClass, EntryFilters.TEXT_ENTRIES);
        int n = frames.count;

        while (true) {
            if (index >= n) {
                frames = metadata.getEntries(FreeformFrame.class, EntryFilters.FREEFORM_FRAMES);
                n = frames.count;
                index = 0;

                while (true) {
                    if (index >= n) {
                        break;
                    }

                    FreeformFrame freeformFrame = (FreeformFrame) frames.get(index);
                    if (this.parseResolution(freeformFrame.text)) {
                        return;
                    }

                    ++index;
                }

                return;
            }

            TextEntry frame = (TextEntry) frames.get(index);
            if (this.parseResolution(frame.text)) {
                // A match among the text entries ends the scan, so freeform frames are not read.
                break;
            }

            ++index;
        }
    }

    public final boolean parseResolution(String value) {
        Matcher m = PATTERN.matcher(value);
        if (m.find()) {
            try {
                String widthText = m.group(1);
                String deviceInfo = MediaUtil.DEVICE_INFO;
                // Both groups are read as base-16 numbers, so a group of 500 yields 1280; text
                // that is not valid hex is caught and the method returns false.
                int w = Integer.parseInt(widthText, 16);
                int h = Integer.parseInt(m.group(2), 16);
                // Accepted when either value is positive; both fields are then overwritten
                // together.
                if (w > 0 || h > 0) {
                    width = w;
                    height = h;
                    return true;
                }
            } catch (NumberFormatException ignored) {
            }
        }

        return false;
    }
}
