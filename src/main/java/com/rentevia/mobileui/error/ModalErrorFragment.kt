/*
 * Shows an error as a frameless dialog whose title and message come from the fragment arguments.
 * Generic strings replace either text when it is null or empty. The view binding exists only
 * between onViewCreated and onDestroyView, and the close button just dismisses the dialog. On
 * dismissal the host activity is told through DialogInterface.OnDismissListener when it implements
 * that interface.
 */
package com.rentevia.mobileui.error

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import base.ViewModelSource
import binding.ModalErrorBinding
import com.rentevia.apc.R
import com.rentevia.mobileui.base.BaseDialogFragment
import errormodel.ErrorViewModel

class ModalErrorFragment: BaseDialogFragment<ErrorViewModel>() {

    companion object {
        const val DEFAULT_STYLE = 0
    }

    private var _binding: ModalErrorBinding? = null
    /**
     * Throws if read outside that window, because _binding is null before bind and after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_FRAME, R.style.my_dialog_style)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set here, once the dialog exists, so its window's show and hide animations use the
        // DialogAnimation style.
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation

        _binding = ModalErrorBinding.bind(view)

        // Without arguments, both texts keep whatever the layout declares.
        arguments?.let {
            val title = it.getString("intent_key_modal_error_title", "")
            var description = it.getString("intent_key_modal_error_message", "")

            if (title.isNullOrEmpty()) {
                binding.tvTitleModalError.text = getString(R.string.error_generic_title)
            } else {
                binding.tvTitleModalError.text = title
            }

            if (description.isNullOrEmpty()) {
                binding.tvMessageModalError.text = getString(R.string.error_generic_description)
            } else {
                binding.tvMessageModalError.text = description
            }
        }

        binding.ibClose.setOnClickListener {
            dismiss()
        }
    }

    override fun initialize() {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_modal_error
    }

    override fun setupViews() {

    }

    fun createViewModel(): ViewModelSource {
        return ViewModelSource(this)
    }

    override fun release() {

    }

    override fun initViews() {

    }

    /** No router of its own: closing it only dismisses it (see onDismiss). */
    override fun getRouter(): Sequence<*>? = null

    override fun onDestroyView() {
        // Cleared before super so the fragment holds no views after they are torn down.
        _binding = null

        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Activities that do not implement the listener are skipped rather than cast.
        activity.takeIf {
            it is DialogInterface.OnDismissListener
        }?.also {
            val callback = activity as DialogInterface.OnDismissListener

            callback.onDismiss(dialog)
        }
    }
}
