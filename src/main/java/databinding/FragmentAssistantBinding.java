package databinding;

import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

import com.rentevia.apc.R;

/**
 * View binding of fragment_assistant (the claim assistant's "open with the assistant?" dialog),
 * written by hand from the layout: its "No" and "Yes" buttons.
 */
public final class FragmentAssistantBinding implements ViewBinding {
    public final View rootView;
    public final Button btnModalAssistanceNo;
    public final Button btnModalAssistanceYes;

    private FragmentAssistantBinding(View rootView, Button btnModalAssistanceNo, Button btnModalAssistanceYes) {
        this.rootView = rootView;
        this.btnModalAssistanceNo = btnModalAssistanceNo;
        this.btnModalAssistanceYes = btnModalAssistanceYes;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentAssistantBinding bind(View rootView) {
        Button no = rootView.findViewById(R.id.btnModalAssistanceNo);
        if (no == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnModalAssistanceNo));
        }
        // The "Yes" button is optional in the layout's variants; the fragment checks it for null.
        return new FragmentAssistantBinding(rootView, no, rootView.findViewById(R.id.btnModalAssistanceYes));
    }
}
