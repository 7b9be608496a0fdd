/*
 * Builds a serializable visual style from a header, a title, a description, a button and a
 * background colour, any of which may be null. The int-mask constructors and the static copy
 * choose, one bit per field, between a supplied value, an existing value and null. HeaderStyle,
 * TextStyle and ButtonStyle hold the nested texts, colours, image resource and typefaces. Each
 * class compares, hashes and prints itself field by field with null-safe checks, which the outer
 * class reuses.
 */
package ui.style;

import android.graphics.Typeface;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Models the blocked style data.
 *
 * @property header The header style
 * @property title The title style
 * @property description The description style
 * @property button The button style
 * @property backgroundColor The background color
 */
public final class BlockedStyle implements Serializable {
    public final HeaderStyle header;
    public final TextStyle title;
    public final TextStyle description;
    public final ButtonStyle button;
    public final Integer backgroundColor;

    public BlockedStyle(HeaderStyle header, TextStyle title, TextStyle description,
                        ButtonStyle button, Integer backgroundColor) {
        this.header = header;
        this.title = title;
        this.description = description;
        this.button = button;
        this.backgroundColor = backgroundColor;
    }

    /**
     * Mask 31 sets bits 1, 2, 4, 8 and 16. The four-argument constructor turns this into a
     * HeaderStyle with both fields null, a null title, description and button, and a null
     * background colour.
     */
    public BlockedStyle() {
        this(null, null, null, 31);
    }

    /**
     * With bit 1 set the constructor creates an empty HeaderStyle; with bit 1 clear the header
     * stays null. Bits 2, 4 and 8, when set, force title, description and button to null, and
     * clear bits keep the arguments. Bit 16 is not read, and backgroundColor is always null.
     * Example: mask 8 with title t and description d gives header null, title t, description d and
     * button null.
     */
    public BlockedStyle(TextStyle title, TextStyle description, ButtonStyle button, int i) {
        this((i & 1) != 0 ? new HeaderStyle(0) : null, (i & 2) != 0 ? null : title, (i & 4) != 0 ? null : description, (i & 8) != 0 ? null : button, null);
    }

    /**
     * Each set bit keeps that field of blockedStyle. A clear bit takes the argument for title,
     * description and button, but gives null for header (bit 1) and backgroundColor (bit 16).
     * Example: mask 29 (1+4+8+16) replaces only the title. Mask 0 returns header null, the three
     * given styles and no background colour, and never reads blockedStyle, which may then be null.
     */
    public static BlockedStyle copy(BlockedStyle blockedStyle, TextStyle title, TextStyle description, ButtonStyle buttonStyle, int i) {
        HeaderStyle headerStyle = (i & 1) != 0 ? blockedStyle.header : null;
        TextStyle textStyle = (i & 2) != 0 ? blockedStyle.title : title;
        TextStyle textStyle2 = (i & 4) != 0 ? blockedStyle.description : description;
        ButtonStyle buttonStyle2 = (i & 8) != 0 ? blockedStyle.button : buttonStyle;
        Integer num = (i & 16) != 0 ? blockedStyle.backgroundColor : null;
        return new BlockedStyle(headerStyle, textStyle, textStyle2, buttonStyle2, num);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BlockedStyle)) return false;
        BlockedStyle that = (BlockedStyle) o;
        if (!Intrinsics.areEqual(header, that.header)) return false;
        if (!Intrinsics.areEqual(title, that.title)) return false;
        if (!Intrinsics.areEqual(description, that.description)) return false;
        if (!Intrinsics.areEqual(button, that.button)) return false;
        if (!Intrinsics.areEqual(backgroundColor, that.backgroundColor)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the header hash, or 0 when the header is null, and folds each later field in
        // with 31, so the result depends on the nested styles' own hashCode methods.
        int result = header == null ? 0 : header.hashCode();
        result = 31 * result + (title == null ? 0 : title.hashCode());
        result = 31 * result + (description == null ? 0 : description.hashCode());
        result = 31 * result + (button == null ? 0 : button.hashCode());
        result = 31 * result + (backgroundColor == null ? 0 : backgroundColor.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "BlockedStyle(header=" + header + ", title=" + title + ", description=" + description + ", button=" + button + ", backgroundColor=" + backgroundColor + ")";
    }

    /**
     * The image (a drawable resource) and the background colour may each be null.
     */
    public static final class HeaderStyle implements Serializable {
        public final Integer imageRes;
        public final Integer backgroundColor;

        public HeaderStyle(Integer imageRes, Integer backgroundColor) {
            this.imageRes = imageRes;
            this.backgroundColor = backgroundColor;
        }

        public HeaderStyle() {
            this(0);
        }

        /**
         * Ignores its int argument, so HeaderStyle(), HeaderStyle(0) and HeaderStyle(5) all give a
         * style with no image and no colour.
         */
        public HeaderStyle(int i) {
            this(null, null);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof HeaderStyle)) return false;
            HeaderStyle that = (HeaderStyle) o;
            if (!Intrinsics.areEqual(imageRes, that.imageRes)) return false;
            if (!Intrinsics.areEqual(backgroundColor, that.backgroundColor)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = this.imageRes == null ? 0 : this.imageRes.hashCode();
            result = 31 * result + (this.backgroundColor == null ? 0 : this.backgroundColor.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "HeaderStyle(imageRes=" + imageRes + ", backgroundColor=" + backgroundColor + ")";
        }
    }

    /**
     * Models the label style.
     *
     * @property text The text
     * @property textColor The text color
     * @property typeface The font descriptor
     */
    public static final class TextStyle implements Serializable {
        public final String text;
        public final Integer textColor;
        // A Typeface is not Serializable: it stays with this object and is not carried in an extra.
        public final transient Typeface typeface;

        public TextStyle(String text, Integer textColor, Typeface typeface) {
            this.text = text;
            this.textColor = textColor;
            this.typeface = typeface;
        }

        /**
         * Mask 7 has bit 1 set, so the text becomes null; the other bits are not read.
         */
        public TextStyle() {
            this(null, 7);
        }

        /**
         * Only bit 1 is tested: TextStyle("Hi", 0) keeps the text and TextStyle("Hi", 1) drops it.
         * textColor and typeface are always null.
         */
        public TextStyle(String str, int i) {
            this((i & 1) != 0 ? null : str, null, null);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof TextStyle)) return false;
            TextStyle that = (TextStyle) o;
            if (!Intrinsics.areEqual(text, that.text)) return false;
            if (!Intrinsics.areEqual(textColor, that.textColor)) return false;
            // Typefaces are compared with Typeface's own equals. Because typeface is transient, an
            // object read back by Java serialization holds null there and may no longer equal the
            // instance it was written from.
            if (!Intrinsics.areEqual(typeface, that.typeface)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = text == null ? 0 : text.hashCode();
            result = 31 * result + (textColor == null ? 0 : textColor.hashCode());
            result = 31 * result + (typeface == null ? 0 : typeface.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "TextStyle(text=" + text + ", textColor=" + textColor + ", typeface=" + typeface + ")";
        }
    }

    /**
     * Models the button style.
     *
     * @property text The text
     * @property textColor The text color
     * @property backgroundColor The background color
     * @property typeface The font descriptor
     */
    public static final class ButtonStyle implements Serializable {
        public final String text;
        public final Integer textColor;
        public final Integer backgroundColor;
        /**
         * Transient like the typeface in TextStyle, so it is null after Java deserialization while
         * the text and colours survive.
         */
        public final transient Typeface typeface;

        public ButtonStyle(String text, Integer textColor, Integer backgroundColor, Typeface typeface) {
            this.text = text;
            this.textColor = textColor;
            this.backgroundColor = backgroundColor;
            this.typeface = typeface;
        }

        public ButtonStyle() {
            // Mask 15 sets bit 1, so text is null. Both colours and the typeface are null on every
            // path through the int constructors.
            this(null, 15);
        }

        /**
         * Tests only bit 1: ButtonStyle(s, 0) keeps s as the text and ButtonStyle(s, 1) discards
         * it.
         */
        public ButtonStyle(String str, int i) {
            this((i & 1) != 0 ? null : str, null, null, null);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ButtonStyle)) return false;
            ButtonStyle that = (ButtonStyle) o;
            if (!Intrinsics.areEqual(text, that.text)) return false;
            if (!Intrinsics.areEqual(textColor, that.textColor)) return false;
            if (!Intrinsics.areEqual(backgroundColor, that.backgroundColor)) return false;
            if (!Intrinsics.areEqual(typeface, that.typeface)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = text == null ? 0 : text.hashCode();
            result = 31 * result + (textColor == null ? 0 : textColor.hashCode());
            result = 31 * result + (backgroundColor == null ? 0 : backgroundColor.hashCode());
            result = 31 * result + (typeface == null ? 0 : typeface.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "ButtonStyle(text=" + text + ", textColor=" + textColor + ", backgroundColor=" + backgroundColor + ", typeface=" + typeface + ")";
        }
    }
}
