package com.rentevia.mobileui.ui.views.onBoarding;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

import kotlin.jvm.internal.Intrinsics;

/**
 * Spinner that reports when its dropdown opens and closes. The close is inferred from the
 * spinner's window regaining focus after the popup had taken it.
 */
public final class CustomSpinner extends AppCompatSpinner {
    public OnSpinnerEventsListener spinnerEventsListener;
    public boolean awaitingWindowFocus;

    public interface OnSpinnerEventsListener {
        /**
         * Callback triggered when the spinner is opened.
         */
        void onSpinnerOpened();

        /**
         * Callback triggered when the spinner is closed.
         */
        void onSpinnerClosed();
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Performs the default click action and notifies the spinner event listener.
     *
     * @return true if the click action was performed successfully
     */
    @Override
    public final boolean performClick() {
        // Set before opening so that the next window focus gain is treated as the dropdown
        // closing.
        awaitingWindowFocus = true;
        OnSpinnerEventsListener onSpinnerEventsListener = this.spinnerEventsListener;
        // A listener must be set before the first click, or this throws a Kotlin
        // uninitialized-property exception naming "mListener".
        if (onSpinnerEventsListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mListener");
        }
        onSpinnerEventsListener.onSpinnerOpened();
        return super.performClick();
    }

    /**
     * Notifies the spinner event listener that the spinner has been closed when it gains window focus.
     *
     * @param hasWindowFocus true if the window has gained focus
     */
    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        if (awaitingWindowFocus && hasWindowFocus) {
            // Cleared first so later focus gains, such as returning to the screen, do not report
            // another close.
            awaitingWindowFocus = false;
            OnSpinnerEventsListener onSpinnerEventsListener = this.spinnerEventsListener;
            if (onSpinnerEventsListener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mListener");
            }
            onSpinnerEventsListener.onSpinnerClosed();
        }
    }

    /**
     * Sets a listener for spinner events.
     *
     * @param onSpinnerEventsListener The listener to be set
     */
    public final void setSpinnerEventsListener(OnSpinnerEventsListener onSpinnerEventsListener) {
        Intrinsics.checkNotNullParameter(onSpinnerEventsListener, "onSpinnerEventsListener");
        this.spinnerEventsListener = onSpinnerEventsListener;
    }
}
