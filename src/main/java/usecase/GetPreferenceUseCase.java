/*
 * Use case that reads one stored preference: a PreferenceKey names the key and the class of the
 * stored value, and executeImplementation passes both to the persistence repository and returns
 * its Single of PreferenceModel.
 */
package usecase;

import kotlin.jvm.internal.Intrinsics;

import persistence.PersistenceRepository;

import scheduling.StorageSource;

import usecase.base.UseCase;
import api.model.PreferenceModel;
import io.reactivex.Single;

public final class GetPreferenceUseCase extends UseCase<Single<PreferenceModel>> {
    public final PersistenceRepository persistenceRepository;

    public GetPreferenceUseCase(PersistenceRepository persistenceRepository, StorageSource scheduler) {
        super(scheduler, 1);
        Intrinsics.checkNotNullParameter(persistenceRepository, "persistenceRepository");
        Intrinsics.checkNotNullParameter(scheduler, "scheduler");
        this.persistenceRepository = persistenceRepository;
    }

    @Override
    public final Object executeImplementation(Object obj) {
        PreferenceKey preferenceKey = (PreferenceKey) obj;
        Intrinsics.checkNotNullParameter(preferenceKey, "input");
        String key = preferenceKey.key;
        // Both parts of the key go through unchanged; SplashViewModel, for example, asks for
        // PERM_POLICY with Boolean as the class.
        return this.persistenceRepository.getPreference(preferenceKey.dataType, key);
    }

    public static final class PreferenceKey {
        public final Class<?> dataType;
        public final String key;

        /**
         * Only the class is null-checked; a null key is accepted and passed on to the repository.
         */
        public PreferenceKey(Class dataClass, String key) {
            Intrinsics.checkNotNullParameter(dataClass, "dataClass");
            this.key = key;
            this.dataType = dataClass;
        }
    }
}
