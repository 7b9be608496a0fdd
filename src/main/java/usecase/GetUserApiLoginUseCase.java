/*
 * Use case that sends a login request model to the request factory's buildForSession and returns
 * the resulting Single of the login assistant model.
 */
package usecase;

import api.model.LoginRequestModel;

import kotlin.jvm.internal.Intrinsics;

import repository.RequestFactory;

import scheduling.StorageSource;

import usecase.base.UseCase;
import api.model.LoginApiAssistantModel;
import io.reactivex.Single;

public final class GetUserApiLoginUseCase extends UseCase<Single<LoginApiAssistantModel>> {
    public final RequestFactory dataRepository;

    public GetUserApiLoginUseCase(RequestFactory dataRepository, StorageSource scheduler) {
        super(scheduler, 1);
        Intrinsics.checkNotNullParameter(dataRepository, "dataRepository");
        Intrinsics.checkNotNullParameter(scheduler, "scheduler");
        this.dataRepository = dataRepository;
    }

    @Override
    public final Object executeImplementation(Object obj) {
        // A wrong input type throws ClassCastException; null is rejected by the Kotlin check under
        // the name input before the factory is called.
        LoginRequestModel loginRequestModel = (LoginRequestModel) obj;
        Intrinsics.checkNotNullParameter(loginRequestModel, "input");
        return this.dataRepository.buildForSession(loginRequestModel);
    }
}
