package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rentevia.apc.R;
import com.rentevia.webview.view.RenteViaWebView;

/**
 * View binding of fragment_home, written by hand. bottomNav and bottomNavigation are the same
 * view under the two names the code uses.
 */
public final class AssistantState {
    public final View root;
    public final RenteViaWebView webView;
    public final ProgressBar progressBar;
    public final BottomNavigationView bottomNavigation;
    public final BottomNavigationView bottomNav;
    /** flMore: the side menu's container; its first child is the menu's root. */
    public final FrameLayout overlay;
    /** llShadow: the shade behind the side menu. */
    public final LinearLayout panel;

    private AssistantState(View root, RenteViaWebView webView, ProgressBar progressBar,
                           BottomNavigationView bottomNavigation, FrameLayout overlay, LinearLayout panel) {
        this.root = root;
        this.webView = webView;
        this.progressBar = progressBar;
        this.bottomNavigation = bottomNavigation;
        this.bottomNav = bottomNavigation;
        this.overlay = overlay;
        this.panel = panel;
    }

    public View getRoot() {
        return root;
    }

    public static AssistantState bind(View root) {
        return new AssistantState(root,
                required(root, R.id.wbvHome),
                required(root, R.id.progressBar),
                required(root, R.id.bottomNavigation),
                required(root, R.id.flMore),
                required(root, R.id.llShadow));
    }

    private static <T extends View> T required(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
