package permissions;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import api.model.PreferenceModel;
import app.base.BaseViewModel;
import io.reactivex.Completable;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import kotlin.jvm.internal.Intrinsics;
import permission2.PermissionItem;
import router.NavigationEvent;
import usecase.SavePreferenceUseCase;

/**
 * The consent screen's view model. confirm keeps the user's choice (in memory and stored, one
 * Boolean preference per row id) and then goes on to login.
 */
public final class PermissionViewModel extends BaseViewModel {
    public final SavePreferenceUseCase savePreferenceUseCase;
    /**
     * The rows as they were confirmed; empty until confirm runs.
     */
    public final ArrayList<PermissionItem> permissions = new ArrayList<>();
    public final String TAG = PermissionViewModel.class.getSimpleName();

    public PermissionViewModel(SavePreferenceUseCase savePreferenceUseCase) {
        super();
        Intrinsics.checkNotNullParameter(savePreferenceUseCase, "savePreferenceUseCase");
        this.savePreferenceUseCase = savePreferenceUseCase;
    }

    /**
     * Nothing to load: the fragment builds the rows itself.
     */
    @Override
    public final void reset() {
    }

    public final void confirm(List<PermissionItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        permissions.clear();
        ArrayList<Completable> saves = new ArrayList<>();
        for (PermissionItem item : items) {
            permissions.add(item);
            saves.add(savePreferenceUseCase.execute(new PreferenceModel(item.active, item.id)));
        }
        // Login follows once the choice is stored; a failed save is logged and login follows too.
        Completable save = Completable.concat(saves);
        CallbackCompletableObserver observer = new CallbackCompletableObserver(error -> {
            Log.e(TAG, "Consents not stored: " + error.getMessage());
            goToLogin();
        }, this::goToLogin);
        save.subscribe(observer);
        disposables.add(observer);
    }

    public final void goToLogin() {
        postEvent(NavigationEvent.LOGIN_FROM_PERMISSION, null);
    }
}
