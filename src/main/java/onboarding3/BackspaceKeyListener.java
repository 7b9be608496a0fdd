/*
 * Handles backspace across a row of fields. Pressing delete in an empty field other than the first
 * clears the previous field and focuses it.
 */
package onboarding3;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Listener that goes back to the previous component when using the backspace key.
 * Related to {@link AutoAdvanceWatcher}
 */
public final class BackspaceKeyListener implements View.OnKeyListener {

    public final EditText currentView;
    public final EditText previousView;
    public final View initialView;

    public BackspaceKeyListener(EditText currentView, EditText previousView, EditText initialView) {
        this.currentView = currentView;
        this.previousView = previousView;
        this.initialView = initialView;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean processed = false;
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                // Views are matched by id, so if the current and initial views share an id, the
                // jump never happens. A non-empty field keeps normal deletion.
                if (currentView.getId() != initialView.getId() && currentView.getText().length() == 0) {
                    previousView.setText(null);
                    previousView.requestFocus();
                    processed = true;
                }
            }
        }
        // Only the key-down of delete can be consumed; key-up and other keys return false.
        return processed;
    }
}
