/*
 * Use case that looks a user up by a nif string, handing it to the request factory's buildForId
 * and returning the Single it builds.
 */
package usecase;

import kotlin.jvm.internal.Intrinsics;

import repository.RequestFactory;

import scheduling.StorageSource;

import usecase.base.UseCase;
import api.model.PushNotificationsModel;
import io.reactivex.Single;

public final class GetUserByNifUseCase extends UseCase<Single<PushNotificationsModel>> {
    public final RequestFactory dataRepository;

    public GetUserByNifUseCase(RequestFactory dataRepository, StorageSource scheduler) {
        super(scheduler, 1);
        Intrinsics.checkNotNullParameter(dataRepository, "dataRepository");
        Intrinsics.checkNotNullParameter(scheduler, "scheduler");
        this.dataRepository = dataRepository;
    }

    @Override
    public final Object executeImplementation(Object obj) {
        // The input must be a String; null is rejected under the name nif before any request is
        // built.
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "nif");
        return this.dataRepository.buildForId(str);
    }
}
