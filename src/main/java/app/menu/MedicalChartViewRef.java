/*
 * Function reference to MenuFragment.onMedicalChartView that shows or hides the medical chart menu
 * item depending on whether the URL it receives is empty. The URL itself is not kept, and nothing
 * changes while the binding is null.
 */
package app.menu;

import android.view.View;

import com.rentevia.mobileui.ui.menu.MenuFragment;

import databinding.MenuBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class MedicalChartViewRef extends FunctionReferenceImpl implements Function1 {
    public MedicalChartViewRef(Object receiver) {
        super(1, receiver, MenuFragment.class, "onMedicalChartView", "onMedicalChartView(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        String medicalChartUrl = (String)p0;
        Intrinsics.checkNotNullParameter(medicalChartUrl, "p0");
        MenuFragment menu = (MenuFragment)this.receiver;

        MenuBinding binding;
        // Only the length is checked, so a string holding just a space counts as non-empty and
        // shows the item.
        boolean isEmptyUrl = (medicalChartUrl.length() == 0);

        binding = menu.binding;
        View clinicalArea;
        if (isEmptyUrl) {
            clinicalArea = null;

            if (binding != null) {
                clinicalArea = binding.medicalChartItem;
            }

            if (clinicalArea != null) {
                // 8 is View.GONE, so the hidden item also takes up no layout space.
                clinicalArea.setVisibility(8);
            }
        } else {
            clinicalArea = null;

            if (binding != null) {
                clinicalArea = binding.medicalChartItem;
            }

            if (clinicalArea != null) {
                // 0 is View.VISIBLE.
                clinicalArea.setVisibility(0);
            }
        }

        return Unit.INSTANCE;
    }
}
