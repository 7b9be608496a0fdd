package app.analytics;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rentevia.apc.R;

import zc.Intrinsics;

public final class SpannableUtilsKt {
    /**
     * startIndex must be where highlightedText starts in the formatted string. For example, 4 and
     * "abc" colour characters 4 to 6. A range past the end makes setSpan throw.
     */
    public static final void setHighlightedText(Fragment fragment, TextView textView, int stringId, String highlightedText, int startIndex) {
        Intrinsics.f(fragment, "<this>");
        String string = fragment.getString(stringId, highlightedText);
        Intrinsics.e(string, "getString(stringRes, value)");
        SpannableString spannableString = new SpannableString(string);
        Context context = fragment.requireContext();
        // Reading the static field initialises the class before use
        Object ignored = z.a_2.a;
        int color = z.a_2.c_2.a(context, R.color.rentevia_bright_blue);
        spannableString.setSpan(new ForegroundColorSpan(color), startIndex, highlightedText.length() + startIndex, 33);
        textView.setText(spannableString, TextView.BufferType.SPANNABLE);
    }
}
