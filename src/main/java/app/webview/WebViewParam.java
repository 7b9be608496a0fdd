/*
 * Holds one key and value for a web view load, plus flags for whether the pair is a header; the
 * only constructor shown sets both flags to false. Equality, hashing and the text form cover key,
 * value and header, but not isHeader.
 */
package app.webview;


import kotlin.jvm.internal.Intrinsics;

public final class WebViewParam {
    public final String key;
    public final String value;
    public final boolean header;
    /** The same as header, under the name the loading code reads. */
    public final boolean isHeader;

    @Override
    public final int hashCode() {
        int result = key.hashCode() * 31;
        // A null value hashes as 0, in line with areEqual in equals, which treats two null values
        // as equal; for example, key hash 5, a null value and header false give (5*31+0)*31+0 =
        // 4805.
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        return result + (header ? 1 : 0);
    }

    public WebViewParam(String key, String value) {
        this.key = key;
        this.value = value;
        this.header = false;
        this.isHeader = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebViewParam)) {
            return false;
        }
        WebViewParam webViewParam = (WebViewParam) obj;
        return Intrinsics.areEqual(this.key, webViewParam.key) && Intrinsics.areEqual(this.value, webViewParam.value) && this.header == webViewParam.header;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WebViewParam(key=");
        sb.append(this.key);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(", header=");
        sb.append(this.header);
        sb.append(')');
        return sb.toString();
    }
}
