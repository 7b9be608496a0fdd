/*
 * Formats a string resource with one argument, colours that argument in the app's bright blue and
 * shows the result in a TextView.
 */
package app.analytics;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rentevia.apc.R;

import kotlin.jvm.internal.Intrinsics;

public final class SpannableUtilsKt {
    public static final void setHighlightedText(Fragment fragment, TextView textView, int stringId, String highlightedText, int startIndex) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        String string = fragment.getString(stringId, highlightedText);
        Intrinsics.checkNotNullExpressionValue(string, "getString(stringRes, value)");
        SpannableString spannableString = new SpannableString(string);
        Context context = fragment.requireContext();
        int color = androidx.core.content.ContextCompat.getColor(context, R.color.rentevia_bright_blue);
        // The span covers highlightedText.length() characters starting at startIndex, which must
        // be the argument's position in the formatted string; for example, startIndex 6 with
        // "abcd" colours indices 6 to 9. 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted
        // at either edge stays uncoloured, and an end past the string's length makes setSpan
        // throw.
        spannableString.setSpan(new ForegroundColorSpan(color), startIndex, highlightedText.length() + startIndex, 33);
        textView.setText(spannableString, TextView.BufferType.SPANNABLE);
    }
}
