package viewbinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Views of layout/fragment_login_vida, looked up by LoginVidaFragment (written by hand: no view
 * binding generation in this build).
 */
public final class LoginVidaBinding {
    public final LinearLayoutCompat root;
    public final Button vidaButton;
    public final TextView vidaTitle;

    /**
     * kind is the generated binding's layout tag; this layout has only one form, so it is unused.
     */
    public LoginVidaBinding(LinearLayoutCompat root, Button vidaButton, TextView vidaTitle, int kind) {
        this.root = root;
        this.vidaButton = vidaButton;
        this.vidaTitle = vidaTitle;
    }
}
