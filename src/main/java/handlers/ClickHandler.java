package handlers;

import android.app.Activity;
import android.view.View;

/**
 * Click listener of the blocked-app screen. Action 1 (the close button) ends the app: it finishes
 * the activity together with every activity of its task below it.
 */
public final class ClickHandler implements View.OnClickListener {
    public static final int ACTION_CLOSE_APP = 1;

    public final int action;
    public final Activity activity;

    public ClickHandler(int action, Activity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (action == ACTION_CLOSE_APP) {
            activity.finishAffinity();
        }
    }
}
