/*
 * bind looks up the title, message and close button under the given view and stops at the first
 * one missing, so a built binding never holds a null view; getRoot returns that given view itself.
 */
package binding

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.rentevia.apc.R

/**
 * View binding of fragment_modal_error (the error modal), written by hand from the layout: its
 * title, message and close button.
 */
class ModalErrorBinding private constructor(
    private val rootView: View,
    @JvmField val tvTitleModalError: TextView,
    @JvmField val tvMessageModalError: TextView,
    @JvmField val ibClose: ImageButton
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): ModalErrorBinding = ModalErrorBinding(
            view,
            required(view, R.id.tvTitleModalError),
            required(view, R.id.tvMessageModalError),
            required(view, R.id.ibClose)
        )

        /**
         * findViewById searches the whole subtree under root and returns null when no view has the
         * id; the error names that id's resource.
         */
        private fun <T : View> required(root: View, id: Int): T = root.findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
