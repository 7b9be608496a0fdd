/*
 * Holds four form margins in dp as an immutable value with field-wise equality.
 */
package app.auth.login;

public final class FormMarginsDp {
    public final float top;
    public final float bottom;
    public final float start;
    public final float end;

    public FormMarginsDp() {
        this(0);
    }

    public FormMarginsDp(float top, float bottom, float start, float end) {
        this.top = top;
        this.bottom = bottom;
        this.start = start;
        this.end = end;
    }

    /**
     * flags is ignored: every call yields top 24, bottom 0, start 16 and end 16, and the
     * no-argument constructor routes here with 0.
     */
    public FormMarginsDp(int flags) {
        this(24.0f, 0.0f, 16.0f, 16.0f);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof FormMarginsDp)) {
                return false;
            }
            FormMarginsDp formMarginsDp = (FormMarginsDp) obj;
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike
            // ==.
            if (Float.compare(this.top, formMarginsDp.top) != 0) {
                return false;
            }
            if (Float.compare(this.bottom, formMarginsDp.bottom) != 0) {
                return false;
            }
            if (Float.compare(this.start, formMarginsDp.start) != 0) {
                return false;
            }
            if (Float.compare(this.end, formMarginsDp.end) != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // floatToIntBits matches Float.compare's notion of equality, so equal values hash alike.
        // The fields fold as ((top*31+bottom)*31+start)*31+end.
        return Float.floatToIntBits(this.end) + ((Float.floatToIntBits(this.start) + ((Float.floatToIntBits(this.bottom) + (Float.floatToIntBits(this.top) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "SLFormMarginDp(top=" + this.top + ", bottom=" + this.bottom + ", start=" + this.start + ", end=" + this.end + ')';
    }
}
