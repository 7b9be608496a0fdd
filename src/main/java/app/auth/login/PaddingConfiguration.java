/*
 * Holds four dp paddings that are compared by value, with a default of equal sides and a readable
 * text form.
 */
package app.auth.login;

/**
 * Inner paddings of a form in dp. A value class: equality and hashing use all four sides.
 */
public final class PaddingConfiguration {
    public final float top;
    public final float bottom;
    public final float start;
    public final float end;

    /**
     * 16 dp on every side.
     */
    public PaddingConfiguration() {
        this(16.0f, 16.0f, 16.0f, 16.0f);
    }

    public PaddingConfiguration(float top, float bottom, float start, float end) {
        this.top = top;
        this.bottom = bottom;
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaddingConfiguration)) {
            return false;
        }
        PaddingConfiguration other = (PaddingConfiguration) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f. This matches the
        // floatToIntBits values used in hashCode, so equal objects hash alike.
        return Float.compare(top, other.top) == 0 && Float.compare(bottom, other.bottom) == 0
                && Float.compare(start, other.start) == 0 && Float.compare(end, other.end) == 0;
    }

    @Override
    public final int hashCode() {
        // Works out to ((top*31 + bottom)*31 + start)*31 + end over the raw float bits. Int
        // overflow simply wraps, which is fine for a hash.
        return Float.floatToIntBits(end) + ((Float.floatToIntBits(start) + ((Float.floatToIntBits(bottom) + (Float.floatToIntBits(top) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "SLFormInnerPaddingsDp(top=" + top + ", bottom=" + bottom + ", start=" + start + ", end=" + end + ')';
    }
}
