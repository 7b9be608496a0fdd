/*
 * Use case that forwards a push-notifications request model to the request factory's
 * buildForResult and returns the Single it builds, passing the scheduler on to the base UseCase.
 */
package usecase;

import api.model.PushNotificationsRequestModel;

import kotlin.jvm.internal.Intrinsics;

import repository.RequestFactory;

import scheduling.StorageSource;

import usecase.base.UseCase;
import api.model.PushNotificationsModel;
import io.reactivex.Single;

public final class ConsentPushNotificationsUseCase extends UseCase<Single<PushNotificationsModel>> {
    public final RequestFactory dataRepository;

    public ConsentPushNotificationsUseCase(RequestFactory dataRepository, StorageSource scheduler) {
        // super must come first, so the scheduler reaches the base constructor before its own null
        // check runs.
        super(scheduler, 1);
        Intrinsics.checkNotNullParameter(dataRepository, "dataRepository");
        Intrinsics.checkNotNullParameter(scheduler, "scheduler");
        this.dataRepository = dataRepository;
    }

    @Override
    public final Object executeImplementation(Object obj) {
        // A wrong input type throws ClassCastException at the cast; a null passes the cast and is
        // then rejected by the Kotlin check.
        PushNotificationsRequestModel pushNotificationsRequestModel = (PushNotificationsRequestModel) obj;
        Intrinsics.checkNotNullParameter(pushNotificationsRequestModel, "consentPushNotificationsRequestModel");
        return this.dataRepository.buildForResult(pushNotificationsRequestModel);
    }
}
