/*
 * Gives callers direct fields for the views of an exit screen: the continue and exit buttons,
 * their layout, an icon and two titles. getRoot reports the FrameLayout as the root, for whoever
 * attaches the screen.
 */
package state;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_on_boarding_exit (root FrameLayout), written by hand from the layout.
 */
public final class AssistantState implements ViewBinding {
    public final FrameLayout rootView;
    public final Button continueButton;
    public final Button exitButton;
    public final LinearLayout buttonsLayout;
    public final ImageButton mainIcon;
    public final TextView mainTitle1;
    public final TextView mainTitle2;

    /**
     * Stores each view as given, with no lookup and no null check, so the fields hold exactly the
     * references passed in.
     */
    public AssistantState(FrameLayout rootView, Button continueButton, Button exitButton, LinearLayout buttonsLayout,
                          ImageButton mainIcon, TextView mainTitle1, TextView mainTitle2) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.exitButton = exitButton;
        this.buttonsLayout = buttonsLayout;
        this.mainIcon = mainIcon;
        this.mainTitle1 = mainTitle1;
        this.mainTitle2 = mainTitle2;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
