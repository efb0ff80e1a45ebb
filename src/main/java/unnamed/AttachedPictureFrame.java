/*
 * Value object for an ID3 attached-picture frame, created with frame id "APIC" and holding a MIME
 * type, an optional description, a numeric picture type and the raw picture bytes. Equality and
 * hashing compare the bytes by content and accept a null description, but they dereference the
 * MIME type directly, so it must not be null. Writing passes only the picture type and the bytes
 * to the Id3Writer.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class AttachedPictureFrame extends Id3Frame {
    public final String description;
    public final String mimeType;
    public final byte[] pictureData;
    public final int pictureType;

    public AttachedPictureFrame(String mimeType, String description, int pictureType, byte[] pictureData) {
        super("APIC");
        this.mimeType = mimeType;
        this.description = description;
        this.pictureType = pictureType;
        this.pictureData = pictureData;
    }

    @Override
    public final void write(Id3Writer id3Writer) {
        id3Writer.write(this.pictureType, this.pictureData);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null || AttachedPictureFrame.class != obj.getClass()) {
                return false;
            }
            AttachedPictureFrame attachedPictureFrame = (AttachedPictureFrame) obj;
            if (this.pictureType != attachedPictureFrame.pictureType || !this.mimeType.equals(attachedPictureFrame.mimeType) || !Objects.equals(this.description, attachedPictureFrame.description) || !Arrays.equals(this.pictureData, attachedPictureFrame.pictureData)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.mimeType.hashCode();
        String str = this.description;
        int descriptionHash = 0;
        if (str != null) {
            descriptionHash = str.hashCode();
        }
        // 527 is 17*31, so this is (17*31 + pictureType)*31 + mimeHash; for pictureType 3 the
        // first term is 530*31 = 16430. A null description adds 0 through HashCodes.combine, and
        // the content hash of the picture bytes is added last.
        int combined = HashCodes.combine((this.pictureType + 527) * 31 + hashCode, 31, descriptionHash, 31);
        return Arrays.hashCode(this.pictureData) + combined;
    }

    @Override
    public final String toString() {
        String str = this.id;
        int length = str.length();
        String str2 = this.mimeType;
        int length2 = str2.length();
        String str3 = this.description;
        int length3 = String.valueOf(str3).length();
        // The 25 covers the literals ": mimeType=" (11 chars) and ", description=" (14).
        // String.valueOf counts a null description as "null", 4 chars, which matches what the
        // later append writes.
        StringBuilder sb = new StringBuilder(length3 + length2 + length + 25);
        StringBuilderHelper.appendAll(sb, str, ": mimeType=", str2, ", description=");
        sb.append(str3);
        return sb.toString();
    }
}
