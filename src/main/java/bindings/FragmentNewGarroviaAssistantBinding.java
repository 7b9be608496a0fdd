package bindings;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.rentevia.apc.R;

/**
 * View binding of fragment_new_garrovia_assistant (the claim assistant's page), written by hand
 * from the layout: the web view the assistant URL loads into and the progress shown until then.
 */
public final class FragmentNewGarroviaAssistantBinding implements ViewBinding {
    public final View rootView;
    public final WebView webView;
    public final ProgressBar progressBar;

    private FragmentNewGarroviaAssistantBinding(View rootView, WebView webView, ProgressBar progressBar) {
        this.rootView = rootView;
        this.webView = webView;
        this.progressBar = progressBar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentNewGarroviaAssistantBinding bind(View rootView) {
        WebView webView = rootView.findViewById(R.id.webViewAssistant);
        ProgressBar progressBar = rootView.findViewById(R.id.progressBarAssistant);
        if (webView == null || progressBar == null) {
            throw new NullPointerException("Missing required view in " + rootView.getResources().getResourceName(R.layout.fragment_new_garrovia_assistant));
        }
        return new FragmentNewGarroviaAssistantBinding(rootView, webView, progressBar);
    }
}
