package app.ui.fragment

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.io.UnsupportedEncodingException
import java.net.URI
import java.net.URLDecoder

fun Fragment.getColor(res: Int): Int =
    ContextCompat.getColor(requireContext(), res)

fun Fragment.getColorStateList(res: Int): ColorStateList =
    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), res))

fun Fragment.getDrawable(res: Int): Drawable? =
    ContextCompat.getDrawable(requireContext(), res)

/**
 * The result truncates toward zero: 10dp at density 2.625 gives 26.25, so 26.
 */
fun Fragment.dpToPx(dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

fun Fragment.getStringRes(res: Int): String =
    requireContext().getString(res)

/**
 * Does nothing when no view has focus.
 */
fun Fragment.hideKeyboard() {
    val view = activity?.currentFocus
    view?.let {
        val imm = it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(it.windowToken, 0)
    }
}

// Splits the URI's query into URL-decoded key/value pairs, keeping their order
@Throws(UnsupportedEncodingException::class)
fun getQueryParams(uri: URI): LinkedHashMap<String, String> {
    val map = LinkedHashMap<String, String>()
    // No query gives an empty map; the raw query is split before each part is decoded once.
    val queryString = uri.rawQuery ?: return map
    // A later duplicate key overwrites the value but keeps the first key's position.
    queryString.split("&").filter { it.isNotEmpty() }.forEach { pairString ->
        val index = pairString.indexOf("=").let { if (it < 0) pairString.length else it }
        // A pair without "=" maps its key to "". Only the first "=" splits, so
        // "b=x%3Dy" maps b to "x=y".
        map[URLDecoder.decode(pairString.substring(0, index), "UTF-8")] =
            URLDecoder.decode(pairString.substring(index).removePrefix("="), "UTF-8")
    }
    return map
}
