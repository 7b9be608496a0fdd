/*
 * Use case with no real input that returns the Boolean Single produced by the local source's
 * checkBiometric, passing the scheduler on to the base UseCase.
 */
package usecase;

import biometric.LocalSource;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import scheduling.StorageSource;

import usecase.base.UseCase;
import io.reactivex.Single;

public final class CheckBiometricUseCase extends UseCase<Single<Boolean>> {
    public final LocalSource biometricManager;

    public CheckBiometricUseCase(LocalSource biometricManager, StorageSource scheduler) {
        super(scheduler, 1);
        Intrinsics.checkNotNullParameter(biometricManager, "biometricManager");
        Intrinsics.checkNotNullParameter(scheduler, "scheduler");
        this.biometricManager = biometricManager;
    }

    @Override
    public final Object executeImplementation(Object obj) {
        // The input must be the Unit value: anything else throws ClassCastException and null fails
        // the Kotlin check. The value is otherwise unused.
        Intrinsics.checkNotNullParameter((Unit) obj, "input");
        return this.biometricManager.checkBiometric();
    }
}
