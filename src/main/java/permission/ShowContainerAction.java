/*
 * A zero-argument function that finds the clPermission container inside the given view and makes
 * it visible by setting its visibility to 0, which is View.VISIBLE.
 */
package permission;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rentevia.apc.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ShowContainerAction extends Lambda implements Function0 {
    public final View view;

    @Override
    public final Object invoke() {
        View view = this.view;
        final ConstraintLayout constraintLayout = view.findViewById(R.id.clPermission);
        constraintLayout.setVisibility(0);
        return Unit.INSTANCE;
    }

    public ShowContainerAction(final View view) {
        // The 0 passed to Lambda is this function's arity.
        super(0);
        this.view = view;
    }
}
