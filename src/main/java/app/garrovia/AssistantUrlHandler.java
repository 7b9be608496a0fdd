/*
 * Handles a URL string on behalf of a NewGarroviaAssistantFragment: it shows the web view, then
 * either loads the URL into the fragment's WebView or, for an empty URL, raises a
 * ModalErrorFragment. Both branches drop their work without error when the fragment lacks an
 * activity, a binding or a WebView.
 */
package app.garrovia;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import bindings.FragmentNewGarroviaAssistantBinding;

import com.rentevia.mobileui.error.ModalErrorFragment;
import com.rentevia.mobileui.ui.sinesterassistant.NewGarroviaAssistantFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function bound to NewGarroviaAssistantFragment.onAssistantUrl; the receiver passed to the
 * constructor is read back as the fragment in invoke.
 */
public final class AssistantUrlHandler extends FunctionReferenceImpl implements Function1 {
   public AssistantUrlHandler(Object receiver) {
      super(1, receiver, NewGarroviaAssistantFragment.class, "onAssistantUrl", "onAssistantUrl(Ljava/lang/String;)V", 0);
   }

   @Override
   public final Object invoke(Object value) {
      String url = (String)value;
      // A null URL fails here with an exception and never reaches the length check.
      Intrinsics.checkNotNullParameter(url, "p0");
      NewGarroviaAssistantFragment fragment = (NewGarroviaAssistantFragment)this.receiver;
      int defaultId = NewGarroviaAssistantFragment.DEFAULT_ID;
      // Called before the branch, so the web view is shown even when the error dialog follows.
      fragment.showWebView();
      // Without a URL there is nothing to load, so an error dialog is shown instead.
      if (url.length() == 0) {
         ModalErrorFragment errorFragment = new ModalErrorFragment();
         Bundle arguments = new Bundle();
         arguments.putString("intent_key_modal_error_title", "");
         arguments.putString("intent_key_modal_error_message", "");
         errorFragment.setArguments(arguments);
         FragmentActivity activity = fragment.getActivity();
         // getActivity is null while the fragment is detached, and in that case no dialog appears.
         if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
               errorFragment.show(fragmentManager, "ERROR_DIALOG_FRAGMENT");
            }
         }
      } else {
         FragmentNewGarroviaAssistantBinding binding = fragment.binding;
         // A null binding or WebView means the URL is not loaded at all.
         if (binding != null) {
            WebView webView = (WebView)binding.webView;
            if (webView != null) {
               webView.loadUrl(url);
            }
         }
      }

      return Unit.INSTANCE;
   }
}
