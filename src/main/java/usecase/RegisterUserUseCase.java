/*
 * Use case that forwards one register-step request to the request factory's buildForUser and
 * returns the Single of RegisterModel it produces.
 */
package usecase;

import api.model.RegisterStepRequest;

import kotlin.jvm.internal.Intrinsics;

import repository.RequestFactory;

import scheduling.StorageSource;

import usecase.base.UseCase;
import api.model.RegisterModel;
import io.reactivex.Single;

public final class RegisterUserUseCase extends UseCase<Single<RegisterModel>> {
    public final RequestFactory dataRepository;

    public RegisterUserUseCase(RequestFactory dataRepository, StorageSource scheduler) {
        super(scheduler, 1);
        Intrinsics.checkNotNullParameter(dataRepository, "dataRepository");
        Intrinsics.checkNotNullParameter(scheduler, "scheduler");
        this.dataRepository = dataRepository;
    }

    @Override
    public final Object executeImplementation(Object obj) {
        // The check names the parameter registerRequestModel; a null input stops here, while a
        // wrong type has already failed at the cast.
        RegisterStepRequest registerStepRequest = (RegisterStepRequest) obj;
        Intrinsics.checkNotNullParameter(registerStepRequest, "registerRequestModel");
        return this.dataRepository.buildForUser(registerStepRequest);
    }
}
