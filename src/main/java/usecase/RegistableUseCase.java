/*
 * Use case that passes a registable request model to the request factory's buildForRequest and
 * returns the Single of RegistableModel it builds.
 */
package usecase;

import api.model.RegistableRequestModel;

import kotlin.jvm.internal.Intrinsics;

import repository.RequestFactory;

import scheduling.StorageSource;

import usecase.base.UseCase;
import api.model.RegistableModel;
import io.reactivex.Single;

public final class RegistableUseCase extends UseCase<Single<RegistableModel>> {
    public final RequestFactory dataRepository;

    public RegistableUseCase(RequestFactory dataRepository, StorageSource scheduler) {
        super(scheduler, 1);
        Intrinsics.checkNotNullParameter(dataRepository, "dataRepository");
        Intrinsics.checkNotNullParameter(scheduler, "scheduler");
        this.dataRepository = dataRepository;
    }

    @Override
    public final Object executeImplementation(Object obj) {
        // A wrong input type throws ClassCastException at the cast; null is rejected by the Kotlin
        // check under the name registableRequestModel.
        RegistableRequestModel registableRequestModel = (RegistableRequestModel) obj;
        Intrinsics.checkNotNullParameter(registableRequestModel, "registableRequestModel");
        return this.dataRepository.buildForRequest(registableRequestModel);
    }
}
