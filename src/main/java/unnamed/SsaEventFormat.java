/*
 * Parses the Format line of an SSA subtitle events section into the column positions of start,
 * end, style and text, plus the total number of columns. Start, end and text are required; style
 * stays -1 when it is absent.
 */
package unnamed;

import android.text.TextUtils;

import androidx.media3.common.util.Assertions;

import com.google.common.base.Ascii;

public final class SsaEventFormat {
    public final int endIndex;
    public final int fieldCount;
    public final int startIndex;
    public final int styleIndex;
    public final int textIndex;

    public SsaEventFormat(int startIndex, int endIndex, int styleIndex, int textIndex, int fieldCount) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.styleIndex = styleIndex;
        this.textIndex = textIndex;
        this.fieldCount = fieldCount;
    }

    public static SsaEventFormat parse(String formatLine) {
        Assertions.checkArgument(formatLine.startsWith("Format:"));
        // Drops the 7-character Format: prefix and splits the rest on commas; a line without that
        // prefix fails the argument check first.
        String[] split = TextUtils.split(formatLine.substring(7), ",");
        int startIndex = -1;
        int endIndex = -1;
        int styleIndex = -1;
        int textIndex = -1;
        for (int i = 0; i < split.length; i++) {
            // Keys are trimmed and lowercased, so Start and start both match; a repeated key keeps
            // its last position.
            String key = Ascii.toLowerCase(split[i].trim());
            switch (key) {
                case "end":
                    endIndex = i;
                    break;
                case "text":
                    textIndex = i;
                    break;
                case "start":
                    startIndex = i;
                    break;
                case "style":
                    styleIndex = i;
                    break;
                default:
                    break;
            }
        }
        // For example, "Format: Layer, Start, End, Style, Text" gives start 1, end 2, style 3,
        // text 4 and fieldCount 5.
        if (startIndex == -1 || endIndex == -1 || textIndex == -1) {
            return null;
        }
        return new SsaEventFormat(startIndex, endIndex, styleIndex, textIndex, split.length);
    }
}
