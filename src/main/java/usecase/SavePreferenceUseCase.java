/*
 * Use case that stores one PreferenceModel through the persistence repository and returns its
 * Completable; SplashViewModel.savePreference subscribes to it.
 */
package usecase;

import api.model.PreferenceModel;

import kotlin.jvm.internal.Intrinsics;

import persistence.PersistenceRepository;

import scheduling.StorageSource;

import usecase.base.UseCase;
import io.reactivex.Completable;

public final class SavePreferenceUseCase extends UseCase<Completable> {
    public final PersistenceRepository persistenceRepository;

    public SavePreferenceUseCase(PersistenceRepository persistenceRepository, StorageSource scheduler) {
        super(scheduler, 0);
        Intrinsics.checkNotNullParameter(persistenceRepository, "persistenceRepository");
        Intrinsics.checkNotNullParameter(scheduler, "scheduler");
        this.persistenceRepository = persistenceRepository;
    }

    @Override
    public final Object executeImplementation(Object obj) {
        // A wrong input type throws ClassCastException at the cast; a null model is rejected under
        // the name input before anything is saved.
        PreferenceModel preferenceModel = (PreferenceModel) obj;
        Intrinsics.checkNotNullParameter(preferenceModel, "input");
        return this.persistenceRepository.savePreference(preferenceModel);
    }
}
