package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of layout/fragment_login_auth, looked up by LoginAuthFragment (written by hand: no view
 * binding generation in this build).
 */
public final class LoginAuthBinding {
    public final ScrollView root;
    public final View loadingShadow;
    public final ImageView loginLogo;
    public final TabLayout loginTabLayout;
    public final ViewPager2 loginViewPager;

    public LoginAuthBinding(ScrollView root, View loadingShadow, ImageView loginLogo, TabLayout loginTabLayout, ViewPager2 loginViewPager) {
        this.root = root;
        this.loadingShadow = loadingShadow;
        this.loginLogo = loginLogo;
        this.loginTabLayout = loginTabLayout;
        this.loginViewPager = loginViewPager;
    }
}
