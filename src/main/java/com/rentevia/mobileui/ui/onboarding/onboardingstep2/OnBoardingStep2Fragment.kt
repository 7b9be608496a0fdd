/*
 * Runs the second onboarding step: onCreate reads the registration request passed under
 * "ROUTER_DATA", and onViewCreated uses that request's e-mail in the title. The resend button
 * sends the same request to the view model's register call again. Both the close button and the
 * continue button post the same login navigation event. onCreate must run before onViewCreated,
 * since the view setup reads the request.
 */
package com.rentevia.mobileui.ui.onboarding.onboardingstep2

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.rentevia.apc.R
import com.rentevia.mobileui.base.BaseFragment
import databinding.FragmentOnBoardingStep2Binding
import app.analytics.SpannableUtilsKt.setHighlightedText
import api.model.RegisterStepRequest
import onboarding.OnBoardingViewModel
import onboarding.ShowResentFunction
import org.koin.androidx.viewmodel.ext.android.viewModel
import router.NavigationEvent

class OnBoardingStep2Fragment : BaseFragment<OnBoardingViewModel>() {
    lateinit var binding: FragmentOnBoardingStep2Binding

    /**
     * Koin supplies this view model lazily, scoped to this fragment, and getViewModel hands it to
     * BaseFragment.
     */
    private val onBoardingViewModel: OnBoardingViewModel by viewModel()

    override fun getViewModel(): OnBoardingViewModel = onBoardingViewModel

    /**
     * Set in onCreate; reading it earlier throws because it is lateinit.
     */
    lateinit var registerRequestModel: RegisterStepRequest

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 and above use the typed getSerializable; older versions use the untyped call with
        // a cast. Either branch throws if the argument is missing.
        registerRequestModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("ROUTER_DATA", RegisterStepRequest::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable("ROUTER_DATA") as RegisterStepRequest
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnBoardingStep2Binding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null e-mail is shown as an empty string, so the title still renders.
        setHighlightedText(this,
            binding.fragmentOnBoardingStep2TvMainTitle,
            R.string.on_boarding_step2_step_main_title,
            registerRequestModel.data.email ?: "",
            35
        )

        observeLiveData(getViewModel().loadingState, ShowResentFunction(this))

        binding.fragmentOnBoardingStep2BtClose.setOnClickListener {
            goHome()
        }

        binding.fragmentOnBoardingStep2BtResendCode.setOnClickListener {
            sendVerificationCode()
        }

        // Continue posts the same event as close, with a null payload, because the password is set
        // outside the app.
        binding.fragmentOnBoardingStep2BtSendVerificationCode.setOnClickListener {
            goToPasswordStep()
        }
    }

    private fun goHome() {
        getViewModel().postEvent(NavigationEvent.LOGIN_FROM_ON_BOARDING_STEP2, null)
    }

    private fun goToPasswordStep() {
        // The password is created from the e-mail's link, outside the app; the user then logs in.
        getViewModel().postEvent(NavigationEvent.LOGIN_FROM_ON_BOARDING_STEP2, null)
    }

    private fun sendVerificationCode() {
        // The progress bar is shown before register starts, so the resend is visible while the
        // request is handled.
        binding.progressBar.visibility = View.VISIBLE
        getViewModel().register(registerRequestModel)
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

}
