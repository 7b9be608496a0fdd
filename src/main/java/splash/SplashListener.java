/*
 * Turns the outcome of a crypto check into splash navigation on the fragment's view model:
 * completion sends true, and error, failure and cancel each send false, which routes to login.
 * onResult picks between the error and failure paths by the type of the result.
 */
package splash;

import android.util.Log;

import com.rentevia.mobileui.ui.splash.SplashFragment;

import crypto.CompletionCallback;
import crypto.CryptoResult;

import errors.CallbackError;

public final class SplashListener implements CompletionCallback {
    public final SplashFragment fragment;

    public SplashListener(SplashFragment splashFragment) {
        this.fragment = splashFragment;
    }

    @Override
    public void onComplete() {
        this.fragment.getViewModel().navigateAfterSplash(true);
    }

    @Override
    public void onError(CallbackError error) {
        Log.d("onError", "onError");
        this.fragment.getViewModel().navigateAfterSplash(false);
    }

    @Override
    public void onFail() {
        Log.d("onFail", "onFail");
        this.fragment.getViewModel().navigateAfterSplash(false);
    }

    @Override
    public void onCancel() {
        this.fragment.getViewModel().navigateAfterSplash(false);
    }

    // A prompt error arrives as a CryptoResult; either kind ends at login.
    @Override
    public void onResult(CryptoResult result) {
        // A null result is not a CallbackError, so it takes the onFail path.
        if (result instanceof CallbackError) {
            onError((CallbackError) result);
        } else {
            onFail();
        }
    }

    // A rejected attempt keeps the prompt open, so nothing is routed yet.
    @Override
    public void onStart() {
    }
}
