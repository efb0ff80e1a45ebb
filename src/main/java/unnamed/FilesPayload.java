/*
 * Value object pairing a file list with an optional orgId. equals, hashCode and toString are all
 * derived from both fields.
 */
package unnamed;

import java.util.List;

public final class FilesPayload extends Payload {
    public final List files;
    public final String orgId;

    public FilesPayload(List files, String orgId) {
        this.files = files;
        this.orgId = orgId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj instanceof FilesPayload) {
            FilesPayload p = (FilesPayload) obj;
            // files is compared directly, while orgId is compared null-safely, so two payloads
            // with equal lists and null orgIds are equal.
            return files.equals(p.files) && (orgId == null ? p.orgId == null : orgId.equals(p.orgId));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = files.hashCode();
        // The list hash is XORed with 1000003 and multiplied by it before orgId's hash is XORed
        // in. A null orgId contributes 0.
        int hash = 1000003 * (h ^ 1000003) ^ (orgId == null ? 0 : orgId.hashCode());
        return hash;
    }

    @Override
    public final String toString() {
        return StringBuilderFactory.appendAndBuild(new StringBuilder("FilesPayload{files=").append(files).append(", orgId="), orgId, "}");
    }
}
