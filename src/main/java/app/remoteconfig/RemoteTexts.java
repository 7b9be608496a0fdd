/*
 * Texts for the blocking screen, read by Gson from the android_texts JSON or built from string
 * resources in getTexts. SerializedName maps the snake_case keys to the fields, and equals,
 * hashCode and toString give value semantics over all three strings.
 */
package app.remoteconfig;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteTexts {
    /**
     * Gson can fill these fields without calling the constructor, so any key absent from the JSON
     * leaves its field null.
     */
    @com.google.gson.annotations.SerializedName("blocking_title")
    private final String blockingTitle;
    @com.google.gson.annotations.SerializedName("blocking_description")
    private final String blockingDescription;
    @com.google.gson.annotations.SerializedName("blocking_button")
    private final String blockingButton;

    public RemoteTexts(String blockingTitle, String blockingDescription, String blockingButton) {
        super();
        this.blockingTitle = blockingTitle;
        this.blockingDescription = blockingDescription;
        this.blockingButton = blockingButton;
    }

    public final String getBlockingButton() {
        return this.blockingButton;
    }

    public final String getBlockingDescription() {
        return this.blockingDescription;
    }

    public final String getBlockingTitle() {
        return this.blockingTitle;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RemoteTexts)) {
            return false;
        } else {
            RemoteTexts that = (RemoteTexts) other;
            // Fields compare null-safely in the order title, description, button, and the first
            // difference returns false.
            if (!Intrinsics.areEqual(this.blockingTitle, that.blockingTitle)) {
                return false;
            } else if (!Intrinsics.areEqual(this.blockingDescription, that.blockingDescription)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.blockingButton, that.blockingButton);
            }
        }
    }

    public int hashCode() {
        // Combines as (title*31 + description)*31 + button, using each string's hashCode.
        return (this.blockingTitle.hashCode() * 31 + this.blockingDescription.hashCode()) * 31 + this.blockingButton.hashCode();
    }

    public String toString() {
        return "RemoteTexts(blockingTitle=" + this.blockingTitle + ", blockingDescription=" + this.blockingDescription + ", blockingButton=" + this.blockingButton + ')';
    }
}
