/*
 * Shows the native forgotten-password screen and binds it to SLForgottenPasswordNativeViewModel.
 * The host sets nativeScreenConfiguration and uiListener, and onViewCreated hands both to the view
 * model. The view model's LiveData then drive the styling, the user field, the send button state,
 * the loading overlay, dialogs and back navigation. Text typed in the user field goes to the view
 * model's title and comes back through an observer. Observers are tied to viewLifecycleOwner, and
 * the binding and dialog exist only between onCreateView and onDestroyView.
 */
package com.rentevia.aas.authentication.ui.native_.password

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.rentevia.apc.R
import com.rentevia.apc.databinding.FragmentPasswordForgottenNativeBinding
import app.auth.login.DispatchClickListener
import app.ui.fragment.getColor
import app.ui.fragment.dpToPx
import app.ui.fragment.getDrawable
import app.ui.fragment.getStringRes
import password.ForgottenPasswordView

class SLForgottenPasswordNativeFragment : Fragment() {
    private var binding: FragmentPasswordForgottenNativeBinding? = null
    /**
     * Read only in onViewCreated, so it must be set before the view is created; later changes
     * reach the screen only when the view is created again.
     */
    var nativeScreenConfiguration = NativeScreenState.NativeScreenConfig()
    /**
     * Passed to the view model as its repository, which receives the send click, the loading state
     * and the result messages.
     */
    var uiListener : ForgottenPasswordView? = null

    /**
     * The dialog currently on screen, kept so it can be dismissed when a new dialog value arrives
     * or the view is destroyed.
     */
    private var dialog: AlertDialog? = null

    /**
     * Scoped to this fragment, so the same instance and its LiveData values outlive view
     * recreation, such as on rotation.
     */
    val viewModel: SLForgottenPasswordNativeViewModel by lazy {
        ViewModelProvider(this, SLForgottenPasswordNativeViewModelFactory())[
            SLForgottenPasswordNativeViewModel::class.java
        ]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentPasswordForgottenNativeBinding.inflate(inflater, container, false).apply {
            // Kept for onViewCreated and the observers, and cleared in onDestroyView.
            binding = this
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation and replaces the view model's screen config and listener
        // with this fragment's current ones.
        viewModel.setup(nativeScreenConfiguration,uiListener)
        // onCreateView has just set binding, so it is non-null here.
        val bindingFragment = binding!!

        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit, including the setText from the title observer, goes back to the view
                // model, which also recomputes sendEnabled.
                viewModel.updateTitle(s.toString())
            }
        }

        bindingFragment.etForgottenPasswordNativeUser.addTextChangedListener(textWatcher)
        bindingFragment.bForgottenPasswordNativeRecovery.setOnClickListener {
            // The host's onSendClicked callback reports the send button's click (RecoverPasswordSendButton).
            viewModel.repository?.onSendClicked()
            // The request runs in the view model's scope, so it is not tied to this view's
            // lifecycle.
            viewModel.onActionRecoveryPassword()
        }

        bindingFragment.bForgottenPasswordNativeCancel.setOnClickListener {
            // Hides the keyboard, lets the host clear the input (RecoverPasswordBackButton) and goes back.
            DispatchClickListener(1, this@SLForgottenPasswordNativeFragment).onClick(it)
        }

        viewModel.title.observe(viewLifecycleOwner) {
            // Writing only when the text differs breaks the loop with the text watcher: setText
            // fires afterTextChanged, which posts the same value back, and that second pass stops
            // here.
            if (it != bindingFragment.etForgottenPasswordNativeUser.text.toString()) {
                bindingFragment.etForgottenPasswordNativeUser.setText(it)
                // Moves the cursor to the end, so after restoring "abc" it sits at position 3.
                bindingFragment.etForgottenPasswordNativeUser.setSelection(it.length)
            }
        }

        viewModel.sendEnabled.observe(viewLifecycleOwner) { isEnabled ->
            bindingFragment.bForgottenPasswordNativeRecovery.isEnabled = isEnabled
        }

        viewModel.action.observe(viewLifecycleOwner) { actions ->
            when (actions) {
                SLForgottenNavigation.NavigationAction -> { parentFragmentManager.popBackStack()
                // The action is reset to null after popping, so a replay of the last value to a
                // new observer cannot pop the back stack a second time.
                viewModel.dispatch(null)}
                else -> Unit
            }
        }

        // Any previous dialog is dismissed before a new one is built. A null type only drops the
        // reference and shows nothing.
        viewModel.dialog.observe(viewLifecycleOwner) { type ->
            dialog?.dismiss()
            val builder: AlertDialog.Builder
            val dialogInterface: DialogInterface.OnClickListener
            // Both builder and listener are vals assigned in each non-null branch, which every
            // such branch must do before setPositiveButton below.
            when (type) {
                SLForgottenDialogMessageType.ErrorMessage -> {
                    builder = AlertDialog.Builder(requireContext())
                    builder.setMessage(builder.context.getText(R.string.auth_forgotten_password_send_email_error_message))
                    // Accepting clears the view model's dialog value, which reruns this observer
                    // with null; until then a recreated view rebuilds and shows the dialog again.
                    dialogInterface = DialogInterface.OnClickListener { _, _ -> viewModel.dispatchDialog(null) }
                }
                is SLForgottenDialogMessageType.SuccessMessage -> {
                    builder = AlertDialog.Builder(requireContext())
                    builder.setMessage(builder.context.getText(R.string.auth_forgotten_password_send_email_success_message))
                    builder.setTitle(builder.context.getText(R.string.auth_forgotten_password_send_email_success_title))
                    dialogInterface = DialogInterface.OnClickListener { _, _ -> viewModel.dispatchDialog(null) }
                }
                null -> {
                    dialog = null
                    return@observe
                }
            }
            builder.setPositiveButton(
                builder.context.getText(R.string.auth_general_accept),
                dialogInterface
            )
            dialog = builder.create()
            dialog?.show()
        }
        // Shown while the view model's recovery request runs, and set back to false at its end.
        viewModel.loading.observe(viewLifecycleOwner) { isVisible ->
            bindingFragment.flForgottenPasswordNativeLoading.visibility =
                if (isVisible) View.VISIBLE else View.GONE
        }


        // Applies the whole screen configuration on each emission; every nullable text, colour or
        // drawable below falls back to a resource default when null.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->

            val layoutParams = ConstraintLayout.LayoutParams(bindingFragment.clForgottenPasswordNativeForm.layoutParams as ConstraintLayout.LayoutParams)

            // The params are copied from the current ones so the form keeps its constraints, and
            // only the four margins change, each converted from dp to pixels.
            layoutParams.let {
                it.bottomMargin = dpToPx(state.formMarginsDp.bottom)
                it.topMargin = dpToPx(state.formMarginsDp.top)
                it.marginStart = dpToPx(state.formMarginsDp.start)
                it.marginEnd = dpToPx(state.formMarginsDp.end)
            }

            // Assigning the params again is what makes the form take the new margins.
            bindingFragment.clForgottenPasswordNativeForm.layoutParams = layoutParams

            bindingFragment.clForgottenPasswordNativeForm.apply {
                setPadding(
                    dpToPx(state.formInnerPaddingsDp.start),
                    dpToPx(state.formInnerPaddingsDp.top),
                    dpToPx(state.formInnerPaddingsDp.end),
                    dpToPx(state.formInnerPaddingsDp.bottom)
                )
                // Elevation is converted from dp to pixels, like the margins and paddings.
                elevation = dpToPx(state.formElevationDp).toFloat()
            }

            bindingFragment.ivForgottenPasswordNativeHeader.setImageDrawable(state.headerImage ?: getDrawable(R.drawable.ic_rentevia_logo))

            // headerVisible hides or shows the whole flToolbar container.
            bindingFragment.flToolbar.visibility = if (state.headerVisible) View.VISIBLE else View.GONE

            bindingFragment.ivForgottenPasswordNativeBackground.setImageDrawable(state.backgroundImage ?: getDrawable(R.drawable.bg_login))

            bindingFragment.ivForgottenPasswordNativeBackground.visibility = if (state.backgroundVisible) View.VISIBLE else View.GONE

            bindingFragment.tvForgottenPasswordNativeTitle.text = state.titleText ?: getStringRes(R.string.auth_forgotten_password_native_title)
            bindingFragment.tvForgottenPasswordNativeTitle.setTextColor(state.titleColor ?: getColor(R.color.loginNativeDefault))

            bindingFragment.tvForgottenPasswordNativeSubtitle.text = state.subtitleText ?: getStringRes(R.string.auth_forgotten_password_native_subtitle)

            bindingFragment.tilForgottenPasswordNativeUser.hint = state.userText ?: getStringRes(R.string.auth_forgotten_password_native_user)

            bindingFragment.bForgottenPasswordNativeRecovery.text = state.acceptText ?:getStringRes(R.string.auth_forgotten_password_native_send)
            bindingFragment.bForgottenPasswordNativeRecovery.background = state.acceptBackground ?: getDrawable(R.drawable.shape_authenticate_button)
            bindingFragment.bForgottenPasswordNativeRecovery.setTextColor(state.acceptColor ?: getColor(R.drawable.shape_button_access_text))

            bindingFragment.bForgottenPasswordNativeCancel.text = state.cancelText ?:getStringRes(R.string.auth_forgotten_password_native_cancel)
            bindingFragment.bForgottenPasswordNativeCancel.setTextColor(state.cancelColor ?:getColor(R.color.loginNativeLight))
        }
    }

    override fun onDestroyView() {
        // The fragment outlives its view, so dismiss the dialog and drop the binding here. Observers
        // stop with viewLifecycleOwner.
        super.onDestroyView()
        dialog?.dismiss()
        dialog = null
        binding = null
    }

}
