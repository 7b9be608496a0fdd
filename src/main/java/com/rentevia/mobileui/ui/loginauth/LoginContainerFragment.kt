package com.rentevia.mobileui.ui.loginauth

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.permission.LoginResultCallback
import app.permission.LoginViewModel
import app.permission.NativeLoginCallbacks
import app.permission.PasswordLoginCallbacks
import biometric.BiometricAuthenticator
import app.biometry.BiometryConfiguration
import com.rentevia.aas.authentication.ui.native_.SLLoginNativeFragment
import com.rentevia.aas.authentication.ui.native_.password.NativeScreenState
import com.rentevia.apc.R
import com.rentevia.mobileui.base.BaseFragment
import router.NavigationEvent
import app.auth.login.BiometryLoginConfiguration
import app.auth.login.FormMarginsDp
import app.auth.login.LoginUiConfiguration
import app.auth.login.NativeLoginConfiguration
import app.auth.login.PaddingConfiguration
import api.model.LoginAuthModel

/**
 * Fragment that hosts the native login fragment of the authentication SDK.
 *
 * When biometric authentication is available, the texts shown by the SDK are provided for:
 *
 * 1) BiometryWithNegativeText -> Prompt shown when the SDK asks to store the credentials.
 * 2) BiometryWithNegativeText -> Prompt shown when the SDK asks to fetch the stored credentials.
 */
class LoginContainerFragment(
    @JvmField val externalUrlHandler: ((Boolean) -> Unit)? = null) : BaseFragment<LoginViewModel> () {

    @JvmField val logTag: String = "LoginContainerFragment"

    private val loginViewModel: LoginViewModel by lazy { getViewModel(LoginViewModel::class) }

    override fun getViewModel(): LoginViewModel = loginViewModel

    /**
     * Provides the default form layout configuration.
     *
     * This includes spacing and padding configurations for the form.
     */
    @JvmField val layoutConfig = LoginUiConfiguration(
        FormMarginsDp(0F, 0F, 0F, 0F),
        PaddingConfiguration(16F, 16F, 16F, 16F), 0x9FFFFF
    )

    /**
     * Router callbacks passed to the login SDK.
     */
    private val routerConfig = NativeLoginCallbacks(this)

    /**
     * UI configuration for the forgotten password screen.
     */
    @JvmField val passwordUiConfig = NativeScreenState.NativeScreenConfig(
        FormMarginsDp(0F, 0F, 0F, 0F),
        PaddingConfiguration(16F, 16F, 16F, 16F), 0x13FFF
    )

    /**
     * Biometry callbacks passed to the login SDK.
     */
    private val biometryConfig = PasswordLoginCallbacks(this)


    /**
     * Companion object for constant values related to LoginContainerFragment.
     */
    companion object{
        /**
         * Action value used when no router data is present.
         */
        const val initialState = 0
    }


    /**
     * Handles the back press event for the fragment.
     *
     * If the router data carries action 2, the back press event is intercepted and
     * an exit event is sent to leave the authentication flow.
     *
     * @return `true` if the back press event is handled; `false` otherwise.
     */
    fun onBackPressed(): Boolean {
        val routerData = viewModel.configuration
        var handled = false
        // Missing router data counts as initialState (0), so the back press is intercepted only
        // when actionType is exactly 2.
        if ((routerData?.type ?: initialState) == 2) {
            viewModel.postEvent(NavigationEvent.EXIT, null)
            handled = true
        }
        return handled
    }

    /**
     * Inflates the layout for the LoginContainerFragment.
     *
     * @param inflater The LayoutInflater object used to inflate the layout.
     * @param container The parent view that the fragment's UI will be attached to.
     * @param savedInstanceState Bundle containing saved state, if available.
     * @return View representing the root of the fragment's UI hierarchy.
     * @throws NullPointerException if the required `loginContainer` view is missing in the layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Inflated without a parent, so any layout_ attributes on the root element are not
        // applied.
        val root = layoutInflater.inflate(R.layout.fragment_login_container, null, false) as LinearLayoutCompat
        // Fails early if the layout lacks loginContainer, because the login SDK fragment is placed
        // into that id below.
        root.findViewById<FrameLayout>(R.id.loginContainer)
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.loginContainer)))

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val biometricAuthenticator = BiometricAuthenticator(this)
        // Availability is read once per view creation. It decides both the setting requested from
        // the view model and whether biometry texts are built.
        val isBiometricAvailable = biometricAuthenticator.isAvailable()

        // Requested before biometricSetting is observed below, using the availability computed
        // just above.
        viewModel.retrieveBiometricSetting(isBiometricAvailable)

        // Router data is set only here, after view creation. A back press before this point sees
        // null and is not handled.
        viewModel.configuration = arguments?.getSerializable("ROUTER_DATA") as LoginAuthModel?

        observeLiveData(viewModel.externalUrl, ::onExternalUrl)

        // Without biometric availability no biometry texts are built, and the SDK receives null
        // for this configuration.
        val biometryLoginConfiguration = if (isBiometricAvailable) {
            val acceptText = getString(R.string.login_store_biometry_conf_title)
            val details = getString(R.string.login_store_biometry_conf_subtitle)
            val text = getString(R.string.login_store_biometry_conf_desc)
            val negativeText = getString(R.string.login_biometry_conf_no_guardar)

            val storeConfiguration = BiometryConfiguration(
                acceptText,
                details,
                text,
                BiometryConfiguration.SecurityType.BiometryWithNegativeText(negativeText)
            )

            val acceptText2 = getString(R.string.login_fetch_biometry_conf_title)
            val details2 = getString(R.string.login_fetch_biometry_conf_subtitle)
            val text2 = getString(R.string.login_fetch_biometry_conf_desc)
            val negativeText2 = getString(R.string.login_biometry_conf_no_usar)

            val fetchConfiguration = BiometryConfiguration(
                acceptText2,
                details2,
                text2,
                BiometryConfiguration.SecurityType.BiometryWithNegativeText(negativeText2)
            )

            // Order matters. The first configuration holds the store prompt texts and the second
            // holds the fetch prompt texts, as described in the class comment.
            BiometryLoginConfiguration(storeConfiguration, fetchConfiguration)
        } else {
            null
        }

        val loginConfiguration = NativeLoginConfiguration(
            biometryLoginConfiguration,
            layoutConfig,
            passwordUiConfig,
            routerConfig,
            biometryConfig
        )

        val loginAuthListener: LoginResultCallback = LoginResultCallback(this)

        // Reuses the login fragment already added to the container, or adds a new one
        val loginFragment = SLLoginNativeFragment.newInstance(
            childFragmentManager,
            R.id.loginContainer,
            loginConfiguration,
            loginAuthListener
        )

        // Each new setting is pushed into the SDK fragment together with the same biometry
        // configuration. The observer stops when the fragment's view is destroyed, not when the
        // fragment itself is.
        viewModel.biometricSetting.observe(viewLifecycleOwner) { setting ->
            loginFragment.updateBiometry(setting, biometryLoginConfiguration)
        }

    }

    private fun onExternalUrl(url: String) {
        // A URL that no installed app can open, or any other launch error, is logged and otherwise
        // ignored.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            Log.d(logTag, "Error on load external URL :: ${e.message}")
        }
    }

}
