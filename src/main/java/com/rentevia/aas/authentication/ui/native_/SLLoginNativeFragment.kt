/*
 * Shows the native login form and connects it to a LoginViewModel. The configuration and OTP
 * listener must be set before the view is created; newInstance does this before it commits the
 * fragment. onCreateView builds the binding by looking up views. onViewCreated then styles the
 * form from the configuration (falling back to bundled resources), hands the credentials manager
 * and configuration to the view model, and observes the view model's LiveData to drive the button,
 * overlays, fields and navigation. Clicks and text edits go the other way: nested listeners and
 * watchers write into the view model or launch login tasks in its scope.
 */
package com.rentevia.aas.authentication.ui.native_

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.ScrollView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import com.google.android.material.snackbar.Snackbar
import com.rentevia.apc.R
import com.rentevia.aas.authentication.ui.native_.password.NativeScreenState
import com.rentevia.aas.authentication.ui.native_.password.SLForgottenPasswordNativeFragment

import app.auth.login.LoginViewModel
import app.auth.login.NativeLoginConfiguration
import app.auth.login.UserTextWatcher
import app.auth.login.LoginCallbackHandler
import app.auth.login.LoginClickTask
import app.auth.login.LoginOutcome
import app.auth.login.BiometryLoginConfiguration
import app.permission.ShowLoginLambda
import com.rentevia.aas.authentication.model.LoginCredentials
import com.rentevia.mobileui.ui.loginauth.LoginContainerFragment

import app.biometric.storage.BiometricCredentialStore
import login.LoginCredentialsManager
import db.TokenStorage
import storageimpl.StorageProvider
import databinding.LoginNativeBinding
import app.ui.fragment.getColor
import app.ui.fragment.getColorStateList
import app.ui.fragment.dpToPx
import app.ui.fragment.getDrawable
import app.ui.fragment.getStringRes
import otpauth.OtpCallback
import crypto.KeyManagerDelegate
import biometric.BiometricAuthenticator

class SLLoginNativeFragment: Fragment() {

    /**
     * Created on first access and scoped to this fragment through NativeViewModelFactory, so it
     * survives view recreation.
     */
    val viewModel: LoginViewModel by lazy {
        ViewModelProvider(this, NativeViewModelFactory())[LoginViewModel::class.java]
    }

    /**
     * Lazy because it calls requireContext; it is first touched in initViewModel, after the
     * fragment is attached.
     */
    private val credentialsManager by lazy {
        LoginCredentialsManager(
            storage = TokenStorage(requireContext().applicationContext,
                requireContext().applicationContext.packageName, 28),
            biometric = BiometricCredentialStore(
                storageProvider = StorageProvider(requireContext()),
                keyManager = KeyManagerDelegate(BiometricAuthenticator(this))
            )
        )
    }

    /**
     * Holds views only between onCreateView and onDestroyView; the observers dereference it with
     * !!, which holds because they are tied to viewLifecycleOwner.
     */
    private var binding: LoginNativeBinding? = null
    /**
     * Must be assigned before onViewCreated, or reading it throws
     * UninitializedPropertyAccessException; newInstance assigns it first.
     */
    lateinit var configuration: NativeLoginConfiguration
    /**
     * Container for the forgotten-password screen; read from arguments in onViewCreated and 0 when
     * none was passed.
     */
    private var containerId: Int = 0
    lateinit var loginAuthListener: OtpCallback

    /**
     * Runs after applyConfiguration in onViewCreated and needs configuration and loginAuthListener
     * already set. A stored login pre-checks remember-user and prefills the user name;
     * updateAccessEnabled runs after that so it sees the prefilled name.
     */
    fun initViewModel(){
        with(viewModel){
            loginCredentialsManager = credentialsManager
            loginAuthListener = this@SLLoginNativeFragment.loginAuthListener
            this.configuration = this@SLLoginNativeFragment.configuration
            val loggedIn = credentialsManager.isLoggedIn()
            rememberUserChecked.value = loggedIn
            if(loggedIn){
                userText.value = credentialsManager.getUserName()
            }
            updateAccessEnabled()
            loginInProgress.value = credentialsManager.isBiometricEnabled()
        }
    }

    /**
     * Does nothing while binding is null. Each loginUi value that is null falls back to a bundled
     * string, colour or drawable, so a partial configuration still yields a complete form.
     */
    fun applyConfiguration(config: NativeLoginConfiguration) {
        binding?.apply {
            // Starts disabled; the accessEnabledView observer sets the real state once it is
            // registered.
            accessButton.isEnabled = false

            // Update Form Layout
            val formLayoutParams = formLayout.layoutParams
                .run {
                    // Throws ClassCastException if the form's parent is not a ConstraintLayout.
                    this as ConstraintLayout.LayoutParams
                    // Copies the params, constraints included, and assigns them back below so the
                    // new margins take effect through a fresh setLayoutParams.
                    ConstraintLayout.LayoutParams(this).apply {
                        bottomMargin = dpToPx(config.loginUi.formMarginsDp.bottom)
                        topMargin = dpToPx(config.loginUi.formMarginsDp.top)
                        marginStart = dpToPx(config.loginUi.formMarginsDp.start)
                        marginEnd = dpToPx(config.loginUi.formMarginsDp.end)
                    }
                }
            formLayout.layoutParams = formLayoutParams
            formLayout.setPadding(
                dpToPx(config.loginUi.formInnerPaddingsDp.start),
                dpToPx(config.loginUi.formInnerPaddingsDp.top),
                dpToPx(config.loginUi.formInnerPaddingsDp.end),
                dpToPx(config.loginUi.formInnerPaddingsDp.bottom)
            )
            // Elevation is taken from the whole-pixel value dpToPx returns.
            formLayout.elevation = dpToPx(config.loginUi.formElevationDp).toFloat()

            // Header Image
            headerImage.setImageDrawable(config.loginUi.headerImage ?: getDrawable(R.drawable.ic_rentevia_logo))

            // Toolbar visibility
            toolbarLayout.visibility = if(config.loginUi.headerVisible) View.VISIBLE else View.GONE

            // Background image and visibility
            with(backgroundImage) {
                setImageDrawable(
                    config.loginUi.backgroundImage ?: getDrawable(R.drawable.bg_login)
                )
                visibility = if (config.loginUi.backgroundVisible) View.VISIBLE else View.GONE
            }

            // Hint labels
            userLayout.hint = config.loginUi.userText ?: getStringRes(R.string.auth_login_native_user)
            passwordLayout.hint = config.loginUi.passwordText ?: getStringRes(R.string.auth_login_native_password)

            // Forgotten password text
            with(forgottenPasswordText) {
                text = config.loginUi.resetPasswordText ?: getStringRes(R.string.auth_login_native_forgotten_password)
                setTextColor(config.loginUi.resetPasswordTextColor ?: getColor(R.color.loginNativeLight))
            }

            // Remember user text
            with(rememberUserCheckBox) {
                text = config.loginUi.rememberUserText ?: getStringRes(R.string.auth_login_native_remember_user)
                setTextColor(config.loginUi.rememberUserTextColor ?: getColorStateList(R.color.loginNativeDefault))
                buttonTintList = config.loginUi.rememberUserCheckColor ?: getColorStateList(R.color.loginNativeLight)
            }

            // Access button
            with(accessButton) {
                text = config.loginUi.accessButtonText ?: getStringRes(R.string.auth_login_native_access)
                background = config.loginUi.accessButtonBackground ?: getDrawable(R.drawable.shape_authenticate_button)
                setTextColor(config.loginUi.accessButtonTextColor ?: getColorStateList(R.drawable.shape_button_access_text))
            }

            // Register button
            with(registerButton) {
                text = config.loginUi.registerButtonText ?: getStringRes(R.string.auth_login_native_register_user)
                setTextColor(config.loginUi.registerButtonTextColor ?: getColorStateList(R.color.loginNativeLight))
            }

            // Biometry button
            with(biometryText) {
                text = config.loginUi.biometricsText ?: getStringRes(R.string.auth_login_native_use_biometry)
                background = config.loginUi.biometricBackground ?: getDrawable(R.drawable.shape_button_biometry)
                // The icon goes in the top slot, so it sits above the biometry text.
                setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    config.loginUi.biometricIcon ?: getDrawable(R.drawable.ic_fingerprint),
                    null,
                    null
                )
                setTextColor(config.loginUi.biometricsTextColor ?: getColor(R.color.loginNativeLight2))
            }

            // Events
            accessButton.setOnClickListener(
                LoginClickListener(
                    this@SLLoginNativeFragment,
                    this
                )
            )
            // Listeners are rebuilt on each call; the login listener captures the current binding.
            biometryText.setOnClickListener(
                BiometricClickListener(
                    this@SLLoginNativeFragment
                )
            )
            registerButton.setOnClickListener(
                RegisterClickListener(
                    this@SLLoginNativeFragment
                )
            )
            forgottenPasswordText.setOnClickListener(
                ForgottenPasswordClickListener(
                    this@SLLoginNativeFragment
                )
            )
            // Removing first keeps repeated applyConfiguration calls from stacking the same
            // watcher twice on one field.
            passwordEditText.apply {
                removeTextChangedListener(passwordWatcher)
                addTextChangedListener(passwordWatcher)
            }
            userEditText.apply {
                removeTextChangedListener(userWatcher)
                addTextChangedListener(userWatcher)
            }
        }
    }

    /**
     * Builds the binding by hand from findViewById; the root must be a ScrollView or the cast
     * throws.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_login_native, container, false)
        // Looks up a view the layout must contain and reports the first missing one by its resource name
        fun <T : View> requiredView(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        binding = LoginNativeBinding(
            loginNativeContainer = view as ScrollView,
            accessButton = requiredView(R.id.bLoginNativeAccess),
            registerButton = requiredView(R.id.bLoginNativeRegisterUser),
            rememberUserCheckBox = requiredView(R.id.cbLoginNativeRememberUser),
            formLayout = requiredView(R.id.clLoginNativeForm),
            passwordEditText = requiredView(R.id.etLoginNativePassword),
            userEditText = requiredView(R.id.etLoginNativeUser),
            loadingLayout = requiredView(R.id.flLoginNativeLoading),
            toolbarLayout = requiredView(R.id.flToolbar),
            backgroundImage = requiredView(R.id.ivLoginBackground),
            headerImage = requiredView<ImageView>(R.id.ivLoginNativeHeader).also {
                // The container is required by the layout but not kept in the binding
                requiredView<ConstraintLayout>(R.id.loginNativeContainer)
            },
            passwordLayout = requiredView(R.id.tilLoginNativePassword),
            userLayout = requiredView(R.id.tilLoginNativeUser),
            biometryText = requiredView(R.id.tvLoginNativeBiometry),
            forgottenPasswordText = requiredView(R.id.tvLoginNativePasswordForgotten)
        )
        // The root ScrollView is the fragment's view.
        return binding!!.loginNativeContainer
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a missing key both give 0.
        this.containerId = arguments?.getInt("TAG_CONTAINER_ID", 0) ?: 0
        // The watchers attached here are in place before any value from initViewModel reaches the
        // fields through the observers below.
        applyConfiguration(configuration)
        initViewModel()
        viewModel.apply {
            accessEnabledView.observe(viewLifecycleOwner) {
                binding!!.accessButton.isEnabled = it
            }
            biometryVisibilityView.observe(viewLifecycleOwner) {
                // INVISIBLE keeps the biometry button's space, so the form does not shift when it
                // hides; null counts as hidden.
                binding!!.biometryText.visibility = if (it == true) View.VISIBLE else View.INVISIBLE
            }
            loadingState.observe(viewLifecycleOwner) {
                // The overlay appears only while loading and when showLoadingShadow is on;
                // otherwise it stays GONE.
                binding!!.loadingLayout.visibility =
                    if (it == true) {
                        if(this@SLLoginNativeFragment.configuration.loginUi.showLoadingShadow){
                            View.VISIBLE
                        }else{
                            View.GONE
                        }
                    } else View.GONE
            }
            // Only a true event shows the message; it needs the fragment view as the Snackbar
            // anchor.
            rememberUserEvent.observe(viewLifecycleOwner) {
                if (it == true) {
                    this@SLLoginNativeFragment.view?.let { view ->
                        Snackbar.make(view, "Tus credenciales han sido invalidadas, por favor logueate de nuevo", Snackbar.LENGTH_SHORT).show()
                    }
                }
            }
            // Idle is the signal set by ForgottenPasswordClickListener. It replaces this screen in
            // containerId with the forgotten-password screen and puts it on the back stack, so
            // Back returns here.
            loginOutcomeView.observe(viewLifecycleOwner, Observer {
                if (it is LoginOutcome.Idle) {
                    parentFragmentManager.beginTransaction().run {
                        replace(
                            containerId,
                            SLForgottenPasswordNativeFragment().apply {
                                // ForgottenPasswordClickListener sets Idle only when
                                // forgottenPasswordUi is a NativeScreenConfig, so on that path
                                // this cast holds.
                                nativeScreenConfiguration = this@SLLoginNativeFragment.configuration.forgottenPasswordUi as NativeScreenState.NativeScreenConfig
                                uiListener = this@SLLoginNativeFragment.configuration.forgottenPasswordUiListener
                            },
                            "SLForgottenPasswordNativeFragment"
                        )
                        addToBackStack("SLLoginNativeFragment")
                        commit()
                    }
                    // Clearing loginResult keeps the same Idle value from causing the navigation
                    // again.
                    viewModel.loginResult.value = null
                }
            })
            userNameView.observe(viewLifecycleOwner, Observer {
                // The comparison breaks a loop: setText fires the watcher, the watcher writes the
                // view model, and the view model notifies this observer again.
                if (binding!!.userEditText.text.toString() != it) {
                    binding!!.userEditText.setText(it)
                }
            })
            passwordText.observe(viewLifecycleOwner, Observer {
            // Same loop guard as for the user name: PasswordTextWatcher writes passwordText, which
            // lands back here.
            if (binding!!.passwordEditText.text.toString() != it) {
                binding!!.passwordEditText.setText(it)
            }
            })
            // The listener is detached while the check state is synced, so a change made from the
            // view model does not fire BiometricToggleListener; null leaves the box as it was.
            rememberUserCheckedView.observe(viewLifecycleOwner, Observer {
                binding!!.rememberUserCheckBox.setOnCheckedChangeListener(null)
                it?.apply {
                    if (it != binding!!.rememberUserCheckBox.isChecked) {
                        binding!!.rememberUserCheckBox.isChecked = it
                    }
                }
                binding!!.rememberUserCheckBox.setOnCheckedChangeListener(
                    BiometricToggleListener(
                        this@SLLoginNativeFragment
                    )
                )
            })
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views after the view is destroyed; applyConfiguration becomes a no-op until
        // the next onCreateView.
        binding = null
    }

    /**
     * Each edit copies the whole field text into passwordText and recomputes whether access is
     * enabled; a null sequence is ignored.
     */
    inner class PasswordTextWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            s?.apply {
                viewModel.apply {
                    passwordText.value = s.toString()
                    updateAccessEnabled()
                }
            }
        }
    }

    private val userWatcher = UserTextWatcher(this)

    /**
     * Kept as one instance so applyConfiguration's removeTextChangedListener finds the watcher it
     * added earlier.
     */
    private val passwordWatcher = PasswordTextWatcher()

    /**
     * Applies the biometric setting the host has read: the biometry configuration is kept only
     * when the setting is on, then the form and the view model are set up again.
     */
    fun updateBiometry(biometricSetting: Boolean?, biometry: BiometryLoginConfiguration?) {
        // requireParentFragment throws if this fragment is not nested, and the cast throws if the
        // parent is not a LoginContainerFragment.
        ShowLoginLambda(this, biometry, requireParentFragment() as LoginContainerFragment).invoke(biometricSetting)
    }

    companion object {
        /**
         * Reuses the login fragment already in the container, or adds a new one; either way it
         * gets this configuration and listener before its view is created.
         */
        @JvmStatic
        fun newInstance(
            fragmentManager: FragmentManager,
            containerId: Int,
            configuration: NativeLoginConfiguration,
            loginAuthListener: OtpCallback
        ): SLLoginNativeFragment {
            // Reuses the fragment only if the container already holds this type; anything else is
            // replaced.
            val fragment = fragmentManager.findFragmentById(containerId) as? SLLoginNativeFragment ?: SLLoginNativeFragment()
            fragment.configuration = configuration
            fragment.loginAuthListener = loginAuthListener
            // A fragment that is already added keeps its old arguments and view; the new
            // configuration reaches its form only on a later onViewCreated or applyConfiguration
            // call.
            if (!fragment.isAdded) {
                fragment.arguments = Bundle().apply { putInt("TAG_CONTAINER_ID", containerId) }
                // commitNow runs the transaction before returning, so the view is created with the
                // configuration and listener set above.
                fragmentManager.beginTransaction().replace(containerId, fragment, "SLLoginNativeFragment").commitNow()
            }
            return fragment
        }

        /**
         * Logs in with the given credentials, as the access button does with the typed ones.
         */
        @JvmStatic
        fun onAccessClick(fragment: SLLoginNativeFragment, credentials: LoginCredentials) {
            fragment.viewModel.apply {
                // The task runs in viewModelScope, so it outlives view recreation and is cancelled
                // when the view model is cleared.
                LoginClickTask(this, credentials.user, credentials.password).let { task -> viewModelScope.launch { task.run() } }
            }
        }

        /**
         * This nested class shadows the library listener of the same simple name, so the delegate
         * below must be written fully qualified.
         */
        class BiometricToggleListener(
            private val fragment: SLLoginNativeFragment
        ) : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(checkBox: CompoundButton?, newCheckedState: Boolean) {
                fragment.viewModel.apply {
                    // The shared remember-user switch listener (type 0) does the work.
                    app.auth.login.BiometricToggleListener(fragment, 0).onCheckedChanged(checkBox, newCheckedState)
                }
            }
        }

        class BiometricClickListener(
            private val fragment: SLLoginNativeFragment
        ) : View.OnClickListener {
            override fun onClick(v: View?) {
                fragment.viewModel.apply {
                    // Only a non-null biometry config reaches configure, and replies go to a
                    // LoginCallbackHandler on the same view model. Since also returns its non-null
                    // receiver, the run branch runs only when biometry is null, and then
                    // remember-user is switched off.
                    configuration.biometry?.also { biometryConfig ->
                        loginCredentialsManager.configure(
                            biometricConfiguration = biometryConfig.fetchBiometryConfiguration,
                            listener = LoginCallbackHandler(
                                fragment.viewModel
                            )
                        )
                    } ?: run {
                        fragment.viewModel.onRememberUserChanged(false)
                    }
                }
            }
        }

        /**
         * The field texts are read at click time from the binding captured in applyConfiguration.
         */
        class LoginClickListener(
            private val fragment: SLLoginNativeFragment,
            private val binding: LoginNativeBinding
        ) : View.OnClickListener {
            override fun onClick(v: View?) {
                fragment.viewModel.apply {
                    LoginClickTask(
                        viewModel = this,
                        username = binding.userEditText.text.toString(),
                        password = binding.passwordEditText.text.toString()
                    ).let { task -> viewModelScope.launch { task.run() } }
                }
            }
        }

        /**
         * Only forwards the tap to the host's loginUiListener.onLoginClicked; no navigation
         * happens here.
         */
        class RegisterClickListener(
            private val fragment: SLLoginNativeFragment
        ) : View.OnClickListener {
            override fun onClick(v: View?) {
                fragment.viewModel.also {
                    it.configuration.loginUiListener.onLoginClicked()
                }
            }
        }

        class ForgottenPasswordClickListener(
            private val fragment: SLLoginNativeFragment
        ) : View.OnClickListener {
            override fun onClick(v: View?) {
                fragment.viewModel.also {
                    // Setting Idle triggers the in-app navigation observed in onViewCreated, so it
                    // is done only when a native screen config exists; the host listener below is
                    // notified in every case.
                    if(it.configuration.forgottenPasswordUi is NativeScreenState.NativeScreenConfig){
                        it.loginResult.value = LoginOutcome.Idle.INSTANCE
                    }
                    it.configuration.loginUiListener.onResetPasswordClicked()
                }
            }
        }
    }
}
