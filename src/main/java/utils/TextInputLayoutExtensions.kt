package utils

import com.google.android.material.textfield.TextInputLayout

/**
 * Shows [text] as the field's error when [show] is true; otherwise clears the error and its space.
 */
fun TextInputLayout.setTextInputShowError(show: Boolean, text: String) {
    if (show) {
        isErrorEnabled = true
        error = text
    } else {
        error = null
        isErrorEnabled = false
    }
}
