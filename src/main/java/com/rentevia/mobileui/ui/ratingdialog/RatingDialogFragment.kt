package com.rentevia.mobileui.ui.ratingdialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.auth.login.DispatchClickListener
import com.rentevia.apc.R
import org.koin.androidx.viewmodel.ext.android.getViewModel
import rating.RatingViewModel

/**
 * Asks the user to rate the app. "Rate" opens the app's page in the store; "Not now" closes the
 * dialog. Either answer is stored with today's date (RatingViewModel.setShowRating).
 */
class RatingDialogFragment : DialogFragment() {

    @JvmField
    val viewModel: Lazy<RatingViewModel> = lazy {
        getViewModel(RatingViewModel::class, null, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.my_dialog_style)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_rating, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btnRatingAccept)?.setOnClickListener { rate() }
        view.findViewById<View>(R.id.btnRatingLater)?.setOnClickListener(DispatchClickListener(5, this))
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
    }

    /** Opens the app's page in the store app, or on the web without one, and closes the dialog. */
    private fun rate() {
        viewModel.value.setShowRating(true)
        val packageName = requireContext().packageName
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
        dismiss()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
