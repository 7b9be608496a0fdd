package app.home;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Error path of storing PREF_MEDICAL_CHART after the page enabled it: logs the failure under the view
 * model tag; the menu keeps its previous state.
 */
public final class MedicalChartSaveErrorHandler extends Lambda implements Function1 {
    public final HomeViewModel presenter;

    public MedicalChartSaveErrorHandler(HomeViewModel homeViewModel) {
        super(1);
        this.presenter = homeViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        String message = ((Throwable) obj).getMessage();
        Log.e(this.presenter.tag + " - save PREF_MEDICAL_CHART", message != null ? message : obj.toString());
        return Unit.INSTANCE;
    }
}
