/*
 * Handles the user flipping the location switch in the menu by recording an analytics event,
 * saving the choice as a preference and passing the new state to the home web view through a
 * script. Only changes made by a touch have any effect. When the switch is turned on, the code
 * first checks the first location permission. If it is granted, the fragment's locationGranted
 * flag is set and the system location settings open when device location is off. If it is not
 * granted, the fragment's launcher requests the permissions instead.
 */
package app.menu

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.provider.Settings
import android.webkit.WebView
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.rentevia.apc.R
import com.rentevia.mobileui.ui.home.HomeFragment
import com.rentevia.mobileui.ui.menu.MenuFragment
import app.analytics.AnalyticsEvent

/**
 * Listener to handle checking the switch settings for location
 */
internal class LocationSwitchListener(
    private val fragment: MenuFragment
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        with(fragment) {
            // isPressed separates touches from setChecked calls made by code, such as restoring
            // saved state, so those calls do not post events or overwrite the preference.
            if (buttonView.isPressed) {
                val viewModel = fragment.viewModel

                with(viewModel) {
                    postEvent(AnalyticsEvent.PreferencesLocationToggle(isChecked))
                }

                val preferenceName = "PREF_SETTING_LOCATION"
                viewModel.savePreference(preferenceName, isChecked)

                val status: String = if (isChecked) "on" else "off"

                // The menu fragment must sit inside a HomeFragment, or this cast throws.
                val homeFragment: HomeFragment = parentFragment as HomeFragment
                // The web view is found two levels up, in the view of the HomeFragment's parent;
                // if any link is null, no script runs.
                val webViewHomeFragment: WebView? =
                    homeFragment.parentFragment?.view?.findViewById<WebView>(R.id.wbvHome)
                // The script template's placeholders are filled in, so a checked switch produces
                // the template with the service name and "on".
                webViewHomeFragment?.evaluateJavascript(
                    selectorTrackingScript.replace("@service@", "geolocalizacion")
                        .replace("@state@", status),
                    null
                )

                if (status == "on" && activity != null) {
                    // Only the first entry of LOCATION_PERMISSIONS is checked to decide whether to
                    // ask again.
                    if (ContextCompat.checkSelfPermission(
                            activity as Context,
                            MenuFragment.LOCATION_PERMISSIONS[0]
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        activity?.let {
                            locationGranted = true
                            val locationManager =
                                requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
                            // Permission alone is not enough when device location is off; the
                            // settings result returns to the fragment under locationRequestCode.
                            if (!LocationManagerCompat.isLocationEnabled(locationManager)) {
                                startActivityForResult(
                                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                                    locationRequestCode
                                )
                            }
                        }
                    } else {
                        // The whole permission array is requested, and the launcher's callback
                        // handles the answer.
                        locationSettingsLauncher.launch(MenuFragment.LOCATION_PERMISSIONS)
                    }
                }
            }
        }
    }
}
