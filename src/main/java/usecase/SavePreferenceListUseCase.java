/*
 * Use case that takes a list of preferences and returns the Completable from the persistence
 * repository's clearPreferences for that list.
 */
package usecase;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import persistence.PersistenceRepository;

import scheduling.StorageSource;

import usecase.base.UseCase;
import io.reactivex.Completable;

public final class SavePreferenceListUseCase extends UseCase<Completable> {
    public final PersistenceRepository persistenceRepository;

    public SavePreferenceListUseCase(PersistenceRepository persistenceRepository, StorageSource scheduler) {
        super(scheduler, 0);
        Intrinsics.checkNotNullParameter(persistenceRepository, "persistenceRepository");
        Intrinsics.checkNotNullParameter(scheduler, "scheduler");
        this.persistenceRepository = persistenceRepository;
    }

    @Override
    public final Object executeImplementation(Object obj) {
        // The list is raw: its elements are not checked here and go to the repository as they are;
        // only a null list is rejected.
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "preferenceList");
        return this.persistenceRepository.clearPreferences(list);
    }
}
