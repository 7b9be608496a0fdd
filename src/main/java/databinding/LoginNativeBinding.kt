package databinding

import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputLayout

/**
 * Views of layout/fragment_login_native, looked up by SLLoginNativeFragment (written by hand: no
 * view binding generation in this build).
 */
class LoginNativeBinding(
    val loginNativeContainer: ScrollView,
    val accessButton: Button,
    val registerButton: Button,
    val rememberUserCheckBox: CheckBox,
    val formLayout: ConstraintLayout,
    val passwordEditText: EditText,
    val userEditText: EditText,
    val loadingLayout: FrameLayout,
    val toolbarLayout: FrameLayout,
    val backgroundImage: ImageView,
    val headerImage: ImageView,
    val passwordLayout: TextInputLayout,
    val userLayout: TextInputLayout,
    val biometryText: TextView,
    val forgottenPasswordText: TextView
)
