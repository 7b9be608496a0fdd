package com.rentevia.mobileui.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.analytics.DialogsKt
import app.databinding.SettingsBinding
import app.settings.GenericErrorDisplayer
import app.settings.ItemCheckedDispatcher
import app.settings.NotificationErrorDisplayer
import app.settings.NotificationPermissionRequester
import app.settings.PreferenceToggler
import app.settings.PreferencesBinder
import app.settings.SettingsFragmentUpdater
import app.settings.SettingsViewModel
import com.rentevia.apc.R
import com.rentevia.mobileui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import permission2.PermissionButton
import permission2.PermissionLayoutConfiguration
import router.NavigationEvent

/**
 * The settings screen (location, biometric and notification consents), opened after the first
 * login and from home. The navigation argument "ROUTER_DATA" tells where it was opened from, which
 * decides where it goes once the notification consent is sent.
 */
class SettingsFragment : BaseFragment<SettingsViewModel>() {
    companion object {
        /** Read by the screen's function references; no behaviour depends on it. */
        const val DEFAULT_VALUE = 0

        /** PermissionButton mask: visible, with no enabler (the button is always enabled). */
        private const val BUTTON_MASK = 2 or 8

        /** PermissionLayoutConfiguration mask: item dividers and the header shown. */
        private const val CONFIGURATION_MASK = 8 or 16
    }

    /** The fragment is the definition's first parameter: the biometric check is bound to it. */
    private val settingsViewModel: SettingsViewModel by viewModel { parametersOf(this) }

    @JvmField
    var binding: SettingsBinding? = null

    /**
     * Asks for the notification permission (API 33 and later): granted sends the push consent,
     * denied shows the "notifications disabled" dialog.
     */
    @JvmField
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                settingsViewModel.loadUserProfile(true)
            } else {
                hideProgress()
                DialogsKt.showNotificationsDisabledDialog(requireContext())
            }
        }

    override fun getViewModel(): SettingsViewModel = settingsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SettingsBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        settingsViewModel.previousDestination =
            arguments?.getSerializable("ROUTER_DATA") as? NavigationEvent ?: NavigationEvent.SETTINGS_FROM_HOME
        binding!!.permissionLayout.configuration = PermissionLayoutConfiguration(
            getString(R.string.settings_title),
            getString(R.string.settings_subtitle),
            PermissionButton(getString(R.string.settings_confirm), SettingsFragmentUpdater(this), null, BUTTON_MASK),
            ItemCheckedDispatcher(PreferenceToggler(this)),
            CONFIGURATION_MASK
        )
        observeLiveData(settingsViewModel.settings, PreferencesBinder(this))
        observeLiveData(settingsViewModel.navigation, NotificationPermissionRequester(this))
        observeLiveData(settingsViewModel.error, NotificationErrorDisplayer(this))
        observeLiveData(settingsViewModel.loaded, GenericErrorDisplayer(this))
        // Subscribes to navigation and calls reset, which loads the settings rows.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun hideProgress() {
        binding?.progressBar?.visibility = View.GONE
    }
}
