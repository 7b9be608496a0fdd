/*
 * One update rule from the android_app JSON array: whether it blocks, a version code and a
 * priority. Gson maps the keys through SerializedName, and equals and hashCode cover all three
 * fields.
 */
package app.remoteconfig;

public final class RemoteUpdate {
    @com.google.gson.annotations.SerializedName("blocking")
    private final boolean blocking;
    @com.google.gson.annotations.SerializedName("version_code")
    private final int versionCode;
    @com.google.gson.annotations.SerializedName("priority")
    private final int priority;

    /**
     * Arguments come in the order priority, blocking, versionCode, which differs from the field
     * order.
     */
    public RemoteUpdate(int priority, boolean blocking, int versionCode) {
        super();
        this.priority = priority;
        this.versionCode = versionCode;
        this.blocking = blocking;
    }

    public final boolean isBlocking() {
        return this.blocking;
    }

    public final int getVersionCode() {
        return this.versionCode;
    }

    public final int getPriority() {
        return this.priority;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RemoteUpdate)) {
            return false;
        } else {
            RemoteUpdate p1 = (RemoteUpdate) other;
            if (this.priority != p1.priority) {
                return false;
            } else if (this.versionCode != p1.versionCode) {
                return false;
            } else {
                return this.blocking == p1.blocking;
            }
        }
    }

    public int hashCode() {
        int result = this.priority;
        result = result * 31 + this.versionCode;
        // For priority 2, version code 42 and blocking true: (2*31 + 42)*31 + 1 = 3225.
        result = result * 31 + (this.blocking ? 1 : 0);
        return result;
    }

    public String toString() {
        // The version code is labelled code in this text.
        return "RemoteUpdate(priority=" + this.priority + ", code=" + this.versionCode + ", blocking=" + this.blocking + ')';
    }

    /**
     * Returns a new instance with the given priority; the original is left unchanged.
     */
    public static RemoteUpdate copyWithPriority(RemoteUpdate update, int priority) {
        return new RemoteUpdate(priority, update.blocking, update.versionCode);
    }
}
