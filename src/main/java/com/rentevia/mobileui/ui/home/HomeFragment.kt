/*
 * Hosts the app's main WebView screen and ties it to HomeViewModel. onViewCreated binds the
 * layout, configures the WebView's settings, clients and JavaScript listener, and observes
 * view-model streams whose actions load URLs, run scripts and show dialogs, menus and popups.
 * HomeWebViewClient routes each link: allowed hosts stay in the WebView, policy URLs open the
 * claim assistant, and other links go to outside apps. HomeWebChromeClient keeps geolocation and
 * file-chooser callbacks in fragment fields until the settings, permission or chooser results
 * arrive. The bindings exist only between onViewCreated and onDestroyView, so later work reaches
 * them through safe calls.
 */
package com.rentevia.mobileui.ui.home

import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.LocationManager
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.PopupWindow
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.rentevia.apc.R
import com.rentevia.mobileui.base.BaseFragment
import com.rentevia.mobileui.ui.menu.MenuFragment
import com.rentevia.mobileui.ui.sinesterdialog.AssistantDialogFragment
import app.home.ActivityResultHandler
import app.home.BindUserInfoAction
import app.home.BindUserProfileInfoAction
import app.home.EvaluateScriptAction
import app.home.HomeViewModel
import app.home.JsMessageHandler
import app.home.LoadInternalUrlAction
import app.home.LoadSelectedUrlAction
import app.home.NavigateOnResult
import app.home.UpdateVisitedHistoryAction as SelectMenuItemAction
import app.home.ShowButtonPopupRef as ShowButtonPopupAction
import app.home.ShowErrorDialogAction
import app.home.ShowGenericErrorAction
import app.home.ShowOrHideMoreOptionsAction
import app.home.ShowRatingDialogAction
import api.model.UserProfileModel
import app.databinding.AssistantState
import databinding.MenuBinding
import callback.HideNavigationBarAction
import webclient.ChromeRenderer
import listener.CloseMenuClickListener
import androidx.core.location.LocationManagerCompat
import android.os.Build
import android.util.Base64
import android.view.Gravity
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import app.auth.login.DispatchClickListener
import app.permissions.SystemPermissionManager
import assistant.AssistantDialogHelper

class HomeFragment : BaseFragment<HomeViewModel>() {

    /**
     * Set from the inflated view in onViewCreated and nulled in onDestroyView; every later use
     * goes through a safe call, so work arriving after the view is gone does nothing.
     */
    @JvmField
    var binding: AssistantState? = null
    /**
     * Bound to the first child of the overlay, which holds the side menu's more button.
     */
    @JvmField
    var includedBinding: MenuBinding? = null

    /**
     * Request code of the location-settings screen; it differs from fileChooserRequestCode (100),
     * so onActivityResult can tell the two results apart.
     */
    val locationRequestCode = 1001
    /**
     * openPdf decodes the PDF from this value, taking the text after "base64," when that marker is
     * present.
     */
    var lastUrl = ""
    val logTag = "HomeFragment"
    @JvmField
    val tomadorKey = "tomador"
    val redirectParam = "redirectAppUrl"
    val telScheme = "tel:"
    @JvmField
    val navigateScript = "window.navigateByWebView(['%s'])"
    /**
     * Runs navigateBackByWebView inside the page's window.zone; onBackPressed sends it when back
     * is not closing the menu.
     */
    val navigateBackScript = "window[`zone`].run(() => { window.navigateBackByWebView(); })"
    @JvmField
    val urlFormat = "%s"

    /**
     * Created on first use through Koin, with this fragment as the view-model store owner;
     * getViewModel hands the same instance to BaseFragment.
     */
    val homeViewModel: HomeViewModel by lazy(LazyViewModelInitializer(this, OwnerProvider(this)))
    override fun getViewModel(): HomeViewModel = homeViewModel
    /**
     * Held from the WebView's geolocation prompt until location is on, then invoked with allow
     * true and retain false, so the WebView does not remember the grant.
     */
    var geoCallback: GeolocationPermissions.Callback? = null
    var geoOrigin = ""
    /**
     * Set true by the geolocation prompt; the location-settings result grants only while this is
     * set.
     */
    @JvmField
    var geoPermissionPending = false

    var popupWindow: PopupWindow? = null
    /**
     * The WebView's waiting file-chooser callback; it is answered once, with the chosen files or
     * null, and then cleared.
     */
    var fileCallback: ValueCallback<Array<Uri>>? = null
    val fileChooserRequestCode = 100
    var pendingPolicyUrl: String? = null
    @JvmField
    var policyId: Int? = null

    /**
     * Registered at construction, as the result API requires; the outcome of the location
     * permission request goes to ActivityResultHandler with mode 0.
     */
    val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        ActivityResultHandler(this, 0)::onActivityResult
    )
    /**
     * Registered in onViewCreated, so assistantLauncher must not be read before then, or its
     * non-null assertion throws.
     */
    var settingsLauncher: ActivityResultLauncher<Intent>? = null
    /** The claim assistant's launcher (NewGarroviaActivity): settingsLauncher, whose ActivityResultHandler(this, 1) reloads the page or sends the "No" analytics. */
    val assistantLauncher: ActivityResultLauncher<Intent> get() = settingsLauncher!!

    /** The create-document picker of a page's download: NavigateOnResult writes the PDF and opens it. */
    lateinit var documentLauncher: ActivityResultLauncher<Intent>
    /** Cached from the profile for the side menu's agency block. */
    @JvmField
    var agencyContact: String? = null

    init {
        // Registered in the initializer, so it exists before the fragment is created; its results
        // go to NavigateOnResult.
        documentLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            NavigateOnResult(this)::onActivityResult
        )
    }
    /**
     * Whatever the result, coming back from this launch checks location again and grants the
     * waiting geolocation request if location is on.
     */
    val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        this.checkLocationAndGrant()
    }


    companion object {
        const val DEFAULT_FLAG = 0

        @JvmField
        val currentApiVersion = Build.VERSION.SDK_INT

        /**
         * Maps a layout name and profile to a visibility. Example: "agency_layout" with only
         * agencyPhone non-empty gives VISIBLE, and with a null profile gives GONE; "quote_layout"
         * with channel "Q" gives GONE, and with a null profile or channel gives VISIBLE. Any other
         * name returns -1, which is not a View visibility constant.
         */
        @JvmStatic
        fun resolveLayoutCode(layout: String, userProfile: UserProfileModel?): Int {
            when (layout) {
                "agency_layout" -> {
                    if (!userProfile?.agencyName.isNullOrEmpty() ||
                        !userProfile?.agencyAddress.isNullOrEmpty() ||
                        !userProfile?.agencyPhone.isNullOrEmpty()
                    ) {
                        return View.VISIBLE
                    }
                    return View.GONE
                }
                "quote_layout" -> {
                    val hide = userProfile?.codeMediationChannel?.let { code ->
                        code == "B" || code == "Q" || code == "C"
                    } ?: false
                    return if (hide) View.GONE else View.VISIBLE
                }
                else -> return -1
            }
        }
    }

    fun openUrl(targetUrl: String) {
        // Only ActivityNotFoundException is caught: with no app for the URL, the failure is logged
        // and nothing else happens.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl)))
        } catch (e: ActivityNotFoundException) {
            Log.e(logTag, "No app opens " + targetUrl)
        }
    }

    /** Opens the side menu, or closes it when open (the "more" tab does the same). */
    fun showFabMenu() {
        viewModel.toggleMoreOptions()
    }

    /**
     * The claim-opening page offers the claim assistant: keeps the policy and shows the
     * assistant's button over the page; the button opens the assistant dialog.
     */
    fun showButtonPopup(policy: Int?) {
        // A null policy leaves the previous policyId and any popup on screen untouched.
        if (policy == null) return
        policyId = policy
        // Removing the old popup first keeps at most one assistant button on screen.
        dismissPopup()
        // Without the view binding there is nothing to anchor to, so no popup is built, though
        // policyId is already updated.
        val anchor = binding?.bottomNavigation ?: return
        val helper = AssistantDialogHelper(this)
        val button = Button(requireContext())
        button.setText(R.string.home_assistant_button)
        // Click action 6 runs through an AssistantDialogHelper, the same path onNextStepGarrovia
        // takes.
        button.setOnClickListener(DispatchClickListener(6, helper))
        val popup = PopupWindow(button, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        helper.popupWindow = popup
        popupWindow = popup
        // Placed at the window's bottom-end corner and raised from the bottom edge by the bottom
        // navigation's height.
        popup.showAtLocation(anchor, Gravity.BOTTOM or Gravity.END, 0, anchor.height)
    }

    /**
     * A page's is_next_step_garrovia message: the claim continues with the assistant. A policy in
     * the payload is kept; the assistant dialog opens as from the assistant's button.
     */
    fun onNextStepGarrovia(payload: String?) {
        // Example: payload " 42 " trims to "42" and becomes parseUserPolicyId(policyNumberKey +
        // "/42"). A null or non-numeric payload keeps the current policyId, and the dialog opens
        // either way.
        payload?.trim()?.toIntOrNull()?.let { policyId = viewModel.parseUserPolicyId(viewModel.policyNumberKey + "/" + it) }
        DispatchClickListener(6, AssistantDialogHelper(this)).onClick(binding?.webView)
    }

    /**
     * Finishes a geolocation grant. With location off, it opens the system location settings under
     * locationRequestCode, and onActivityResult completes the grant on return. With location on,
     * it grants the stored origin at once and saves the setting. It does nothing when no activity
     * is attached.
     */
    fun checkLocationAndGrant() {
        activity?.let {
            val locationManager = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val isLocationEnable = LocationManagerCompat.isLocationEnabled(locationManager)
            if (!isLocationEnable) {
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivityForResult(intent, locationRequestCode)
            } else {
                geoCallback?.invoke(geoOrigin, true, false)
                viewModel.saveLocationSetting(true)
            }
        }
    }

    /**
     * When the overlay is already visible, both true and false hide it, so true acts as a toggle;
     * true shows a hidden overlay, while false on a hidden overlay does nothing.
     */
    fun setOverlayVisible(visible: Boolean) {
        if(!visible && (binding?.overlay?.visibility ?: View.GONE) == View.VISIBLE) {
            hideOverlay()
            return
        }

        if(visible && (binding?.overlay?.visibility ?: View.GONE) == View.VISIBLE) {
            hideOverlay()
            return
        }

        if(visible) {
            binding?.overlay?.visibility = View.VISIBLE
            binding?.panel?.visibility = View.VISIBLE
            val backgroundAnimation =
                AnimationUtils.loadAnimation(activity as Context, R.anim.slide_in_left_to_right)
            binding?.overlay?.startAnimation(backgroundAnimation)
            val panelAnimation =
                AnimationUtils.loadAnimation(activity as Context, R.anim.fade_in)
            binding?.panel?.startAnimation(panelAnimation)
        }
    }

    /**
     * Needs an attached activity, since activity is cast to Context to load the exit animations.
     */
    fun hideOverlay() {
        binding?.overlay?.visibility = View.GONE
        binding?.panel?.visibility = View.GONE
        val backgroundAnimation =
            AnimationUtils.loadAnimation(activity as Context, R.anim.slide_out_right_to_left)
        binding?.overlay?.startAnimation(backgroundAnimation)
        val panelAnimation =
            AnimationUtils.loadAnimation(activity as Context, R.anim.fade_out)
        binding?.panel?.startAnimation(panelAnimation)
    }

    /**
     * Handles the two results started with startActivityForResult: the location-settings screen
     * and the file chooser.
     */
    override fun onActivityResult( requestCode: Int,  resultCode: Int,  data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        if (requestCode == locationRequestCode) {
            val locationManager = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val isLocationEnabled = LocationManagerCompat.isLocationEnabled(locationManager)

            // The grant goes through only if location was switched on and a geolocation prompt is
            // waiting; otherwise the stored callback stays unanswered.
            if (isLocationEnabled && geoPermissionPending) {
                geoCallback?.invoke(geoOrigin, true, false)
                viewModel.saveLocationSetting(isLocationEnabled && geoPermissionPending)
            }
        }

        if (requestCode == fileChooserRequestCode) {
            // With no waiting callback, the chooser result has no receiver.
            if (fileCallback == null) return
            // parseResult gives null for a cancelled chooser, which tells the page that no file
            // was picked.
            val result = WebChromeClient.FileChooserParams.parseResult(resultCode, data)
            fileCallback?.onReceiveValue(result)
            // Cleared, so the next chooser request does not meet a stale callback.
            fileCallback = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Each return to the screen asks the view model whether to show the rating dialog.
        viewModel.checkRatingDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AssistantState.bind(view)
        includedBinding = MenuBinding.bind(binding!!.overlay.getChildAt(0))

        val bridge = HideNavigationBarAction(this)
        viewModel.hideNavigationBar = bridge
        // True only when the arguments carry ROUTER_DATA set to true.
        viewModel.externalDeepLink = getArguments()?.getBoolean("ROUTER_DATA", false) ?: false

        settingsLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(this, 1)::onActivityResult
        )

        binding?.webView?.let {
            it.settings.setGeolocationEnabled(true)
            val chromeClient = ChromeRenderer(this)
            it.webChromeClient = chromeClient
        }

        binding?.webView?.setWebViewClient(HomeWebViewClient())
        val webSettings = binding?.webView?.settings
        // Pages need JavaScript and DOM storage; file and content access let the WebView read
        // local files and content URIs.
        webSettings?.javaScriptEnabled = true
        webSettings?.domStorageEnabled = true
        webSettings?.allowContentAccess = true
        webSettings?.allowFileAccess = true
        webSettings?.setGeolocationEnabled(true)

        // A cached copy is used whenever one exists, even a stale one; the network is used only
        // when nothing is cached.
        webSettings?.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK

        binding?.webView?.webChromeClient = HomeWebChromeClient()
        binding?.webView?.setOnReceiveJSListener(JsMessageHandler(this))

        binding?.let { binder ->
            binder.bottomNav.setOnNavigationItemReselectedListener(null)
            binder.bottomNav.setOnNavigationItemSelectedListener(NavigateOnResult(this))
            // The receipts tab is hidden. Home is selected after the listener is set, so
            // NavigateOnResult also runs for this first selection.
            val menuReceipts = binder.bottomNav.menu.findItem(R.id.ic_recipes)
            menuReceipts?.isVisible = false
            binder.bottomNav.selectedItemId = R.id.ic_home
            // The panel and the menu's more button use CloseMenuClickListener with actions 2 and
            // 5.
            binder.panel.setOnClickListener(CloseMenuClickListener(2, this))
        }

        includedBinding?.let { innerBinder ->
            innerBinder.moreButton.setOnClickListener(CloseMenuClickListener(5, this))
        }

        // Each stream is paired with an action object that receives this fragment and acts on the
        // screen when a value arrives.
        observe(viewModel.userInfo, BindUserInfoAction(this))
        observe(viewModel.selectedMenuItem, SelectMenuItemAction(this))
        observe(viewModel.userProfile, BindUserProfileInfoAction(this))
        observe(viewModel.loadUrl, LoadInternalUrlAction(this))
        observe(viewModel.jsScript, EvaluateScriptAction(this))
        observe(viewModel.errorDialog, ShowErrorDialogAction(this))
        observe(viewModel.genericError, ShowGenericErrorAction(this))
        observe(viewModel.moreOptions, ShowOrHideMoreOptionsAction(this))
        observe(viewModel.selectedUrl, LoadSelectedUrlAction(this))
        observe(viewModel.ratingDialog, ShowRatingDialogAction(this))
        observe(viewModel.buttonPopup, ShowButtonPopupAction(this))

        // The permission manager is set before checkPushConsent runs.
        viewModel.systemPermissionManager = SystemPermissionManager(this)
        viewModel.checkPushConsent()
        // Back closes the side menu when open; otherwise it goes to the page (see onBackPressed).
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding?.overlay?.visibility == View.VISIBLE) viewModel.closeMoreOptions() else onBackPressed()
            }
        })
    }

    override fun onDestroyView() {
        // Dropping the bindings lets the destroyed view be freed, and later safe calls on them do
        // nothing.
        binding = null
        includedBinding = null
        super.onDestroyView()
    }

    /**
     * Always reports the back press as handled; going back is left to the page's
     * navigateBackByWebView, and with no view the script is not sent.
     */
    fun onBackPressed(): Boolean {
        binding?.webView?.evaluateJavascript(navigateBackScript, null)
        return true
    }

    /**
     * Results of the launcher-based permission request arrive in ActivityResultHandler, not here.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

    }

    fun openPdf(uri: Uri?) {
        // Without a created document there is nothing to write to.
        if (uri == null) return
        val context = requireContext()
        // The page's PDF (base64, possibly as a data: URL) is written to the document just created.
        try {
            // Example: lastUrl "data:application/pdf;base64,AAAA" decodes "AAAA", and text without
            // the marker is decoded whole. Invalid base64 or a failed write is logged, and the
            // viewer is not opened.
            val bytes = Base64.decode(lastUrl.substringAfter("base64,"), Base64.DEFAULT)
            // If the resolver returns no stream, nothing is written, yet the viewer still opens.
            context.contentResolver.openOutputStream(uri)?.use { it.write(bytes) }
        } catch (e: Exception) {
            Log.e(logTag, "PDF not written: " + e.message)
            return
        }

        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/pdf")
            // Assigning flags replaces any set before, so the read grant is added after it; that
            // grant lets the viewer open the document's URI.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "No Application Available to View PDF", Toast.LENGTH_SHORT).show()
        }
    }

    inner class HomeWebChromeClient : WebChromeClient() {

        override fun onPermissionRequest(request: PermissionRequest?) {
            Log.d("ContentValues", request!!.origin.toString())
            if (request.origin.toString() == "file:///") {
                Log.d("ContentValues", "GRANTED")
                request.grant(request.resources)
            } else {
                Log.d("ContentValues", "DENIED")
                request.deny()
            }
        }

        override fun onPermissionRequestCanceled(request: PermissionRequest?) {
            super.onPermissionRequestCanceled(request)
            Log.d("ContentValues", request!!.origin.toString())
        }

        /**
         * Stores the callback and origin and marks the grant as waiting. It then goes to the
         * location check when the first of MenuFragment.LOCATION_PERMISSIONS is already held, or
         * asks for all of them.
         */
        override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
            super.onGeolocationPermissionsShowPrompt(origin, callback)

            callback?.let { cb ->
                geoCallback = cb
            }
            origin?.let { geoOrigin = it }
            // The grant is pending until location is on (settings) and the permission is given.
            geoPermissionPending = true

            // DEFAULT_FLAG is 0, the same value as PERMISSION_GRANTED, so with no activity the
            // granted branch runs, and checkLocationAndGrant then returns without doing anything.
            var granted = DEFAULT_FLAG

            activity?.let { a ->
                granted = ContextCompat.checkSelfPermission(a, MenuFragment.LOCATION_PERMISSIONS[0])
            }
            if (granted == PackageManager.PERMISSION_GRANTED) {
                // Permission granted
                checkLocationAndGrant();
            } else {
                // Request permission
                permissionLauncher.launch(MenuFragment.LOCATION_PERMISSIONS)
            }
        }


        @TargetApi(value = 21)
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // A callback still waiting is answered with null first, so the earlier request ends
            // before this one replaces it.
            if (fileCallback != null) {
                fileCallback?.onReceiveValue(null)
                fileCallback = null
            }
            fileCallback = filePathCallback
            val intent = fileChooserParams.createIntent()

            try {
                this@HomeFragment.startActivityForResult(intent, fileChooserRequestCode)
            } catch (e: ActivityNotFoundException) {
                // When no app can pick a file, the callback is dropped, and false tells the
                // WebView this client will not call back.
                fileCallback = null
                return false
            }
            return true
        }
    }

    /**
     * Only a popup still showing is dismissed and forgotten; one no longer showing keeps its
     * reference.
     */
    fun dismissPopup() {
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
            popupWindow = null
        }
    }

    inner class HomeWebViewClient() : WebViewClient() {
        /**
         * Set after a redirectAppUrl link is handed to another app, and reset when a page
         * finishes.
         */
        var hasRedirectedFromWeb = false

        @TargetApi(21)
        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            // Runs for every resource the WebView loads, on a WebView background thread. The
            // request's headers and path go to checkSinisterUrl, and the request then loads
            // normally.
            val url = request?.url
            viewModel.checkSinisterUrl(request?.requestHeaders, url?.path)
            return super.shouldInterceptRequest(view, request)
        }

        override fun onPageStarted(
            view: WebView?,
            url: String?,
            favicon: Bitmap?
        ) {
            super.onPageStarted(view, url, favicon)
            viewModel.checkLoginUrl(url)
        }


        override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
            val context = viewModel
            // On each history update, the view model reads the WebView's navigation state.
            context.updateVisitedHistory(view)
            super.doUpdateVisitedHistory(view, url, isReload)
        }


        override fun onReceivedError( view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            // Any failing request, subresources included, ends the loading state and hides the
            // progress bar.
            viewModel.updatePageLoading(false)
            binding?.progressBar?.visibility = View.GONE
        }

        override fun onPageFinished(
            view: WebView?,
            url: String?
        ) {
            super.onPageFinished(view, url)
            // Every finished page removes the assistant button and clears the redirect flag.
            dismissPopup()
            val context = viewModel
            context.onPageLoaded(view?.title)
            hasRedirectedFromWeb = false
            binding?.progressBar?.let {
                if (it.visibility == View.VISIBLE) {
                    it.visibility = View.GONE
                }
            }
        }

        /**
         * Decides where each link goes. An allowed host stays in this WebView unless a valid
         * policy id opens the assistant dialog, a redirectAppUrl link goes to an outside app, or a
         * logout link starts logout. Other hosts go to outside apps.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val urlString = request?.url.toString()

            if (viewModel.isAllowedHost(urlString)) {
                policyId = viewModel.parsePolicyId(urlString)

                // parsePolicyId yields null or -1 when the URL carries no policy. Any other value
                // stops the load and opens the non-cancelable assistant dialog.
                if(policyId != null  && policyId != -1){
                    val dialog: DialogFragment = AssistantDialogFragment(this@HomeFragment)
                    dialog.isCancelable = false
                    activity?.let {
                        dialog.show(it.supportFragmentManager, "AssistantDialogFragment")
                    }
                    return true
                }

                if (urlString.contains(redirectParam)) {
                    var targetUrl = urlString
                    if (urlString.contains(telScheme)) {
                        // Drops redirectParam and the character before it. Example: in
                        // "tel:123?redirectAppUrl=1" the parameter starts at index 8, so
                        // substring(0, 7) gives "tel:123".
                        targetUrl = targetUrl.substring(0, targetUrl.indexOf(redirectParam) - 1)
                    }
                    openUrl(targetUrl)
                    hasRedirectedFromWeb = true
                    return true
                }

                if(urlString.contains("logout")) {
                    viewModel.navigateToLogout()
                    // Returning false lets the WebView load the logout URL itself after the view
                    // model starts logout.
                    return false
                }

                // The URL is loaded into this WebView directly, and returning true keeps the
                // WebView from loading it a second time.
                view!!.loadUrl(urlString)
                return true
            } else {
                if (!hasRedirectedFromWeb) {
                    openUrl(targetUrl = urlString)
                    hasRedirectedFromWeb = false
                }
                return true
            }
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler,
            error: SslError?
        ) {
            // Every certificate error is logged and the load is cancelled, so such a page is never
            // shown.
            viewModel.logSslError()
            handler.cancel()
        }
    }


}
