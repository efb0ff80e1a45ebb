/*
 * Copies the request fields that identify a slot and its size into an immutable value with
 * field-by-field equality, so two requests with the same slot, format, dimensions, minimums and
 * size spec give equal keys.
 */
package unnamed;

import java.util.Objects;

public final class ParamsKey {

    public final int slotId;
    public final int format;
    public final int width;
    public final int height;
    public final SizeSpec adSize;
    public final int minWidth;
    public final int minHeight;


    public ParamsKey(RequestParams params) {
        this.slotId = params.slotId;
        this.format = params.format;
        this.width = params.width;
        this.height = params.height;
        // The cast throws ClassCastException if the request's size is not a SizeSpec.
        this.adSize = (SizeSpec) params.adSize;
        this.minWidth = params.minWidth;
        this.minHeight = params.minHeight;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        Class<?> aClass = obj.getClass();
        // Exact class match, so only ParamsKey instances can compare equal.
        if (ParamsKey.class != aClass) {
            return false;
        }

        ParamsKey cacheKey = (ParamsKey) obj;
        return this.slotId == cacheKey.slotId && this.format == cacheKey.format && this.width == cacheKey.width && this.height == cacheKey.height && this.minWidth == cacheKey.minWidth && this.minHeight == cacheKey.minHeight && this.adSize.equals(cacheKey.adSize);
    }

    @Override
    public final  int hashCode() {
        // Eleven slots with four constant false entries; those add the same amount to every key's
        // hash, so only the seven fields distinguish keys, matching the fields compared in equals.
        Object[] objArr = new Object[11];
        objArr[0] =this.slotId;
        objArr[1] = this.format;
        objArr[2] = this.width;
        objArr[3] = false;
        objArr[4] = false;
        objArr[5] =this.height;
        objArr[6] = this.adSize;
        objArr[7] =this.minWidth;
        objArr[8] = this.minHeight;
        objArr[9] = false;
        objArr[10] = false;
        return Objects.hash(objArr);
    }


}
